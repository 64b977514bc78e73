/*
 * Shows a vertical list of doctors from which one can be chosen. Each row shows the doctor's name
 * and a choose button whose background marks the selected doctor. Clicking either the button or
 * the whole row passes the doctor to the listener, then updateSelection rewrites the isSelected
 * flag of every item. The data list itself therefore holds the selection state, which
 * onBindViewHolder reads back whenever rows are redrawn.
 */
package com.zalvonex.pdkopi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.zalvonex.pdkopi.R
import com.zalvonex.pdkopi.model.DoctorClinic

import java.util.ArrayList

class AdapterDoctorVertical(
    private val context: Context,
    private val data: ArrayList<DoctorClinic>,
    private val type: String,
    var listener: ListDoctorListner
):RecyclerView.Adapter<AdapterDoctorVertical.ListViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_doctor_vertical, parent,
                false
            )
        )
    }

    class ListViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var tv_status = itemView.findViewById<TextView>(R.id.tv_status)
        var img_doc = itemView.findViewById<RoundedImageView>(R.id.imgview_doctor_pic)
        var tv_doctor_name = itemView.findViewById<TextView>(R.id.tv_doctor_name)
        var tv_poli_name = itemView.findViewById<TextView>(R.id.tv_poli)
        var tv_pilih_dokter = itemView.findViewById<TextView>(R.id.tv_pilih_dokter)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        var item = data[position]
        var fullName = item.name
        // Keeps only the part of the name before the first " | ", e.g. "A | B" shows "A"; a name
        // without that separator is shown whole.
        val name = if (fullName.contains(" | ")) {
            fullName.substringBefore(" | ")
        } else {
            fullName
        }
        holder.tv_doctor_name.text = name
        // The poli line is always cleared, so a recycled row never keeps text from an earlier
        // bind.
        holder.tv_poli_name.text = ""

        holder.tv_pilih_dokter.setOnClickListener {
            // Aksi saat tombol klik
            listener.getDoctor(item)
            updateSelection(position)
        }

        // Aksi klik di seluruh item
        holder.itemView.setOnClickListener {
            // Aksi saat item klik
            listener.getDoctor(item)
            updateSelection(position)
        }


        // Both branches set a background, so a recycled holder does not keep the blue state of an
        // item it showed before.
        if (item.isSelected) {
            holder. tv_pilih_dokter.setBackgroundResource(R.drawable.ic_pilih_dokter_blue) // Blue background

        } else {
            holder.tv_pilih_dokter.setBackgroundResource(R.drawable.ic_pilih_dokter_white) // Reset background
        }

    }

    /**
     * Sets isSelected true only for the item at position and false for every other, so at most one
     * doctor stays selected; the full refresh then redraws every row with the new flags.
     */
    fun updateSelection(position: Int) {
        data.forEachIndexed { index, doctorClinic ->
            doctorClinic.isSelected = (index == position) // Tandai item yang dipilih
        }
        notifyItemChanged(position)// Memperbarui tampilan
        notifyDataSetChanged()
    }

    interface ListDoctorListner {
        fun getDoctor(data: DoctorClinic)
    }
}
