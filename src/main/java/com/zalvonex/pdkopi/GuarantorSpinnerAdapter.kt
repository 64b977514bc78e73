/*
 * Shows Guarantor items in a spinner, labelling both the closed selection and each drop-down row
 * with the guarantor's name, 11sp text and 10dp left, top and bottom padding.
 */
package com.zalvonex.pdkopi

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.zalvonex.pdkopi.model.Guarantor

/**
 * The list must not be null, since the !! throws at construction, but null items are allowed.
 */
class GuarantorSpinnerAdapter(private val activity: RegisterRawatJalanActivity, list: ArrayList<Guarantor?>?) : ArrayAdapter<Guarantor?>(activity, android.R.layout.simple_spinner_item, list!!) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getView(position, convertView, parent)
        // A null item or null name falls back to an empty label.
        val guarantorName: String = getItem(position)?.name ?: ""
        val textView: TextView = view as TextView
        textView.setPadding(activity.dpToPx(10), activity.dpToPx(10), 0, activity.dpToPx(10))
        textView.textSize = 11f
        textView.text = guarantorName
        return view
    }

    /**
     * Drop-down rows repeat the styling of the closed view so they match.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getDropDownView(position, convertView, parent)
        val guarantorName: String = getItem(position)?.name ?: ""
        val textView: TextView = view as TextView
        textView.setPadding(activity.dpToPx(10), activity.dpToPx(10), 0, activity.dpToPx(10))
        textView.textSize = 11f
        textView.text = guarantorName
        return view
    }
}
