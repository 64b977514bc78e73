/*
 * Shows AssuranceType items in a spinner, labelling both the closed selection and each open row
 * with the item's name, 11sp text and 10dp padding on left, top and bottom.
 */
package com.zalvonex.pdkopi

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.zalvonex.pdkopi.model.AssuranceType

/**
 * The list must not be null, since the !! throws at construction, but items inside it may be null.
 */
class AssuranceTypeSpinnerAdapter(private val activity: RegisterRawatJalanActivity, list: ArrayList<AssuranceType?>?) : ArrayAdapter<AssuranceType?>(activity, android.R.layout.simple_spinner_item, list!!) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getView(position, convertView, parent)
        // A null item or null name gives an empty label instead of the adapter's default toString
        // text.
        val typeName: String = getItem(position)?.name ?: ""
        val textView: TextView = view as TextView
        // dpToPx from the activity scales padding to screen density, and right padding stays zero.
        textView.setPadding(activity.dpToPx(10), activity.dpToPx(10), 0, activity.dpToPx(10))
        textView.textSize = 11f
        textView.text = typeName
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Open rows get the same styling as the closed view, so both look alike.
        val view: View = super.getDropDownView(position, convertView, parent)
        val typeName: String = getItem(position)?.name ?: ""
        val textView: TextView = view as TextView
        textView.setPadding(activity.dpToPx(10), activity.dpToPx(10), 0, activity.dpToPx(10))
        textView.textSize = 11f
        textView.text = typeName
        return view
    }
}
