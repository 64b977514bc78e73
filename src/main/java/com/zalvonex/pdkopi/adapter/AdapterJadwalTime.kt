/*
 * Lists JadwalTime slots, each with its jadwal_name, an available-quota line built from kuota, and
 * a tv_pilih_jadwal button styled by the item's isSelected flag. Tapping either the button or
 * anywhere on the row does the same thing. It reports the item through
 * ListJadwalTimeListner.getJadwalTime, then calls updateSelection so that only the tapped slot
 * stays selected and the list is redrawn.
 */
package com.zalvonex.pdkopi.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalvonex.pdkopi.R
import com.zalvonex.pdkopi.model.JadwalTime

import java.util.ArrayList

class AdapterJadwalTime(
    private val context: Context,
    private val data: ArrayList<JadwalTime>,
    private val type: String,
    var listener: ListJadwalTimeListner
) : RecyclerView.Adapter<AdapterJadwalTime.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val inf = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_jadwal_time, parent, false)
        return ListViewHolder(inf)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = data[position]
        holder.tv_jadwal_name.text = item.jadwal_name
        holder.tv_kuota.text = "Kuota Tersedia ${item.kuota}"
        // The listener runs before updateSelection, so it receives the item while its isSelected
        // still holds the old value.
        holder.tv_pilih_jadwal.setOnClickListener {
            listener.getJadwalTime(item)
            updateSelection(position)
        }
        holder.itemView.setOnClickListener {
            listener.getJadwalTime(item)
            updateSelection(position)
        }

        // Only the button changes style on selection; the name and quota texts keep their layout
        // look.
        if (item.isSelected) {
            holder.tv_pilih_jadwal.setBackgroundResource(R.drawable.bg_jadwal_selected)
            holder.tv_pilih_jadwal.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.tv_pilih_jadwal.setBackgroundResource(R.drawable.bg_jadwal_unselected)
            holder.tv_pilih_jadwal.setTextColor(Color.parseColor("#6D6FB3"))
        }
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_jadwal_name: TextView = itemView.findViewById(R.id.tv_jadwal_name)
        var tv_pilih_jadwal: TextView = itemView.findViewById(R.id.tv_pilih_jadwal)
        var tv_kuota: TextView = itemView.findViewById(R.id.tv_kuota)
    }

    /**
     * Walks every slot so that only the slot at position has isSelected true; a position outside
     * the list leaves all of them false. Each step is logged under the xlogx tag.
     */
    fun updateSelection(position: Int) {
        data.forEachIndexed { index, jadwalTime ->
            if (index != position) {
                Log.e("xlogx", "iterate here $index false!")
                jadwalTime.isSelected = false
            }
            else{
                jadwalTime.isSelected = true
                Log.e("xlogx", "iterate here $index TRUE!")
            }
        }
        notifyItemChanged(position)
        notifyDataSetChanged()
    }

    interface ListJadwalTimeListner {
        fun getJadwalTime(data: JadwalTime)
    }
}
