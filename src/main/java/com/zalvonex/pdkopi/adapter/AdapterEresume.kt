/*
 * Binds a list of EresumeItem records into rows inflated from item_eresume, each showing doctor
 * name, consult date, diagnosa, resume medis and resep. onCreateViewHolder inflates a row,
 * ListViewHolder looks up its views once, and onBindViewHolder fills the texts and wires a pair of
 * toggles that expand or collapse lay_show_child. Expanded state is kept only in view visibility,
 * not in the items, so a row that is scrolled away and rebound shows collapsed again.
 */
package com.zalvonex.pdkopi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalvonex.pdkopi.R
import com.zalvonex.pdkopi.model.EresumeItem

import java.util.ArrayList

class AdapterEresume(
    private val context: Context,
    private val data: ArrayList<EresumeItem>,
    private val type: String,
    var listener: ListTransactionListener
) : RecyclerView.Adapter<AdapterEresume.ListViewHolder>() {


    /**
     * Inflates with attachToRoot false so the RecyclerView itself adds the row to the parent when
     * it lays it out.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val inf = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_eresume, parent, false)
        return ListViewHolder(inf)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = data[position]
        holder.tv_doctor_name.text = item.doctor_name
        holder.tv_consult_date.text = item.consult_date
        holder.tv_diagnosa.text = item.diagnosa
        holder.tv_resume_medis.text = item.resume_medis
        holder.tv_resep.text = item.resep
        // A recycled holder may come from an expanded row: every row starts collapsed.
        holder.lay_show_child.visibility = View.GONE
        holder.lay_show.visibility = View.VISIBLE
        holder.lay_hide.visibility = View.GONE

        // Expanding shows the detail block and swaps lay_show for lay_hide, so exactly one of the
        // two toggles is visible at any time.
        holder.lay_show.setOnClickListener {
            holder.lay_show_child.visibility = View.VISIBLE
            holder.lay_show.visibility = View.GONE
            holder.lay_hide.visibility = View.VISIBLE
        }
        // Collapsing restores the same three visibilities that are set at the top of this bind.
        holder.lay_hide.setOnClickListener {
            holder.lay_show_child.visibility = View.GONE
            holder.lay_show.visibility = View.VISIBLE
            holder.lay_hide.visibility = View.GONE
        }
    }

    /**
     * Holds view references found once per inflated row and reused on every later bind of that
     * row.
     */
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_doctor_name: TextView  = itemView.findViewById(R.id.tv_doctor_name)
        var tv_consult_date: TextView  = itemView.findViewById(R.id.tv_consult_date)
        var tv_diagnosa: TextView  = itemView.findViewById(R.id.tv_diagnosa)
        var tv_resume_medis: TextView  = itemView.findViewById(R.id.tv_resume_medis)
        var tv_resep: TextView  = itemView.findViewById(R.id.tv_resep)
        var lay_show_child : LinearLayout  = itemView.findViewById(R.id.lay_show_child)
        var lay_hide: LinearLayout  = itemView.findViewById(R.id.lay_hide)
        var lay_show: LinearLayout  = itemView.findViewById(R.id.lay_show)
    }

    interface ListTransactionListener {
        fun getData(data: EresumeItem)
    }
}
