/*
 * Shows JadwalDokterItem entries as single-choice chips, where each row's text is the jadwal_name
 * followed on a new line by the date passed through convertToShow. A tap reports the item to
 * ListJadwalListner.getJadwal. It then calls updateSelection, which marks that item selected and
 * every other one unselected in the shared data list and refreshes the list. onBindViewHolder
 * colours each row from its selected flag.
 */
package com.zalvonex.pdkopi.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalvonex.pdkopi.R
import com.zalvonex.pdkopi.model.JadwalDokterItem
import com.zalvonex.pdkopi.utils.convertToShow

import java.util.ArrayList

class AdapterJadwalDokter(
    private val context: Context,
    private val data: ArrayList<JadwalDokterItem>,
    private val type: String,
    var listener: ListJadwalListner
) : RecyclerView.Adapter<AdapterJadwalDokter.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val inf = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_jadwal, parent, false)
        return ListViewHolder(inf)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = data[position]
        holder.tv_jadwal_name.text = "${item.jadwal_name}\n${convertToShow(item.date)}"
        holder.itemView.setOnClickListener {
            listener.getJadwal(item)
            updateSelection(position)
        }

        // Both branches set background and text colour, so a recycled holder never keeps the style
        // of its previous row.
        if (item.selected) {
            holder.tv_jadwal_name.setBackgroundResource(R.drawable.bg_jadwal_selected)
            holder.tv_jadwal_name.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.tv_jadwal_name.setBackgroundResource(R.drawable.bg_jadwal_unselected)
            holder.tv_jadwal_name.setTextColor(Color.parseColor("#6D6FB3"))
        }
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_jadwal_name: TextView = itemView.findViewById(R.id.tv_jadwal_name)
    }

    /**
     * Example: with three items and position 1, the loop leaves selected as false, true, false,
     * and the full refresh then rebinds every row with those flags.
     */
    fun updateSelection(position: Int) {
        data.forEachIndexed { index, jadwalDokterItem ->
            if (index != position) jadwalDokterItem.selected = false
            else jadwalDokterItem.selected = true
        }
        notifyItemChanged(position)
        notifyDataSetChanged()
    }

    interface ListJadwalListner {
        fun getJadwal(data: JadwalDokterItem)
    }
}
