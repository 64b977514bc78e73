/*
 * Turns a caller-owned list of queue entries into rows of the item_antrian layout and reports a
 * tapped row's entry through ListTransactionListener. The adapter keeps a reference to the list,
 * not a copy, and getItemCount and onBindViewHolder both read it live. A caller that changes the
 * list must therefore call the adapter's notify methods, or the row count and the bound rows can
 * drift apart.
 */
package com.zalvonex.pdkopi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvonex.pdkopi.databinding.ItemAntrianBinding
import com.zalvonex.pdkopi.model.AntrianItem

import java.util.ArrayList

/**
 * Lists queue entries: polyclinic, queue number and doctor. Tapping a row hands its item to the
 * listener.
 */
class AdapterAntrian(
    private val context: Context,
    private val data: ArrayList<AntrianItem>,
    private val type: String,
    var listener: ListTransactionListener
) : RecyclerView.Adapter<AdapterAntrian.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(ItemAntrianBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = data[position]
        holder.binding.tvPoli.text = item.poly_name
        holder.binding.tvNoAntrian.text = item.queue_no
        holder.binding.tvDoctorName.text = item.doctor_name
        // The handler is set again on every bind, so a recycled row drops its old handler and
        // reports the entry now bound at its position.
        holder.itemView.setOnClickListener {
            listener.getData(item)
        }
    }

    class ListViewHolder(val binding: ItemAntrianBinding) : RecyclerView.ViewHolder(binding.root)

    interface ListTransactionListener {
        fun getData(data: AntrianItem)
    }
}
