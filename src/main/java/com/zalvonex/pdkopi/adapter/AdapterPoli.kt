/*
 * Lists PolyClinic entries by polyName in rows inflated from item_poli and forwards a tapped row's
 * clinic to ListPoliListner.getPoli. Unlike the schedule adapters it keeps no selection state, so
 * a tap changes nothing in the list itself.
 */
package com.zalvonex.pdkopi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalvonex.pdkopi.R
import com.zalvonex.pdkopi.model.response.PolyClinic

import java.util.ArrayList

class AdapterPoli(
    private val context: Context,
    private val data: ArrayList<PolyClinic>,
    private val type: String,
    var listener: ListPoliListner
) : RecyclerView.Adapter<AdapterPoli.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val inf = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_poli, parent, false)
        return ListViewHolder(inf)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = data[position]
        holder.tv_poli_name.text = item.polyName
        // The click handler captures this bind's item, so a recycled holder reports whichever
        // clinic it was last bound to.
        holder.itemView.setOnClickListener {
            listener.getPoli(item)
        }
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_poli_name: TextView = itemView.findViewById(R.id.tv_poli)
    }

    /**
     * Single callback the host implements to receive the chosen clinic.
     */
    interface ListPoliListner {
        fun getPoli(data: PolyClinic)
    }
}
