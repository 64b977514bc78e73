/*
 * Shows PolyClinic rows, each with its name and an icon for whether it is selected. A tap passes
 * the item to the ListPoliListner, then updateSelection flags only that index and rebinds all
 * rows. The icon comes only from each item's isSelected flag.
 */
package com.zalvonex.pdkopi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalvonex.pdkopi.R
import com.zalvonex.pdkopi.model.response.PolyClinic

class AdapterPoliAll(private val context: Context, private val data: ArrayList<PolyClinic>, private val type : String, var listener: ListPoliListner):
    RecyclerView.Adapter<AdapterPoliAll.ListViewHolder>() {
    class ListViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        var tv_poli_name: TextView = itemView.findViewById(R.id.tv_poli)
        var img_poli: ImageView = itemView.findViewById(R.id.img_poli)
    }
    interface ListPoliListner{
        fun getPoli(data:PolyClinic?)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_poli_all, parent, false)
        return ListViewHolder(v)
    }
    override fun getItemCount(): Int {
        return data.size
    }
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item: PolyClinic = data[position]
        holder.tv_poli_name.text = item.polyName
        holder.itemView.setOnClickListener {
            // The listener runs before the flags are updated, so item.isSelected still holds its old
            // value inside getPoli.
            listener.getPoli(item)
            updateSelection(position)
        }
        if (item.isSelected) {
            holder.img_poli.setImageResource(R.drawable.ic_poli_selected)
        } else {
            holder.img_poli.setImageResource(R.drawable.ic_poli_not_selected)
        }
    }

    /**
     * Clears every flag except the one at position; for position 2 in a four-item list, items 0, 1
     * and 3 become false and item 2 becomes true.
     */
    fun updateSelection(position: Int) {
        var i = 0
        for (item in data) {
            if (i != position) {
                item.isSelected = false
            } else {
                item.isSelected = true
            }
            i++
        }
        notifyItemChanged(position)
        // A full refresh is needed so that the previously selected row also rebinds and swaps back
        // to the not-selected icon.
        notifyDataSetChanged()
    }
}
