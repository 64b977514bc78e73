/*
 * Lists e-prescriptions, showing each item's appointment number, doctor name and date, followed by
 * its drugs as one text block built during binding.
 */
package com.zalvonex.pdkopi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalvonex.pdkopi.R
import com.zalvonex.pdkopi.model.response.Drug

import java.util.ArrayList

class AdapterEresep(private val context: Context,
                    private val data: ArrayList<Drug>,
                    private val type: String,
                    var listener: ListTransactionListener
): RecyclerView.Adapter<AdapterEresep.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return  ListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_eresep,
            parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        var item = data[position]
        holder.tv_title.text = item.appointmentNo
        holder.tv_doctor_name.text = item.doctorName
        holder.tv_date.text = item.date

        // Each prescription entry adds two lines, a dash with the name and then the indented
        // description, so two entries give four lines. A null or empty list leaves the text empty,
        // which also clears text left on a recycled row.
        var resep = ""

        item.admedikaPrescription?.let {
            if (it.isNotEmpty()) {
                for (i in it) {
                    resep += "- ${i.name}\n  ${i.description}\n"
                }
            }
        }
        holder.tv_resep.text = resep
    }

    class ListViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tv_title = itemView.findViewById<TextView>(R.id.tv_title)
        var tv_doctor_name = itemView.findViewById<TextView>(R.id.tv_doctor_name)
        var tv_date = itemView.findViewById<TextView>(R.id.tv_date)
        var tv_resep= itemView.findViewById<TextView>(R.id.tv_resep)

    }


    interface ListTransactionListener {
        fun getData(data: Drug)
    }


}
