/*
 * Turns a caller-owned list of ward entries into rows of the item_bed layout and passes a tapped
 * entry to ListTransactionListener. The list is held by reference, so after a change to it the
 * adapter needs a notify call before the rows match.
 */
package com.zalvonex.pdkopi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvonex.pdkopi.databinding.ItemBedBinding
import com.zalvonex.pdkopi.model.WardItem

import java.util.ArrayList

/**
 * Lists the bed classes of each ward: beds in all, beds free and the time of the last change.
 */
class AdapterBedInfo(
    private val context: Context,
    private val data: ArrayList<WardItem>,
    private val type: String,
    var listener: ListTransactionListener
) : RecyclerView.Adapter<AdapterBedInfo.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(ItemBedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = data[position]
        // The labels are built with string templates. A ward "Melati" of class "1", with quota 10
        // and 3 free, reads "Melati - 1", "Kuota 10" and "Kosong 3". A null field prints as the
        // word null.
        holder.binding.tvName.text = "${item.name_ward} - ${item.name_class}"
        holder.binding.tvKuota.text = "Kuota ${item.quota}"
        holder.binding.tvKosong.text = "Kosong ${item.tersedia}"
        holder.binding.tvDateTime.text = item.modified_date
        holder.itemView.setOnClickListener {
            listener.getData(item)
        }
    }

    class ListViewHolder(val binding: ItemBedBinding) : RecyclerView.ViewHolder(binding.root)

    interface ListTransactionListener {
        fun getData(data: WardItem)
    }
}
