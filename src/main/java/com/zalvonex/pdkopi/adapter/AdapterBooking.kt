/*
 * Shows a caller-owned list of MyBooking entries, one item_booking row each, and hands a tapped
 * entry to ListBookingListener.getBooking. The list is read directly in getItemCount and
 * onBindViewHolder. A caller that changes it must notify the adapter, or a bind may index past the
 * end of a list that has shrunk.
 */
package com.zalvonex.pdkopi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvonex.pdkopi.databinding.ItemBookingBinding
import com.zalvonex.pdkopi.model.MyBooking

import java.util.ArrayList

/**
 * The bookings saved on this device: polyclinic, schedule, doctor and queue number.
 */
class AdapterBooking(
    private val context: Context,
    private val data: ArrayList<MyBooking>,
    var listener: ListBookingListener
) : RecyclerView.Adapter<AdapterBooking.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(ItemBookingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = data[position]
        holder.binding.infoPoli.text = item.selected_poli_name
        holder.binding.tvDate.text = item.jadwal
        holder.binding.tvDoctorName.text = item.selected_doctor_name
        holder.binding.tvNoAntrian.text = item.queueNo
        // Each bind replaces the row's earlier handler, so a tap reports the booking bound to that
        // row most recently, not the one it showed before recycling.
        holder.itemView.setOnClickListener {
            listener.getBooking(item)
        }
    }

    class ListViewHolder(val binding: ItemBookingBinding) : RecyclerView.ViewHolder(binding.root)

    interface ListBookingListener {
        fun getBooking(data: MyBooking)
    }
}
