/*
 * Lists lab results, each row showing its title, its creation date reformatted with Indonesian
 * month names, and its poly code with name. A download control is shown only when the item has a
 * PDF link. Tapping it calls downloadPdfWithProgress, which queues the file with the system
 * DownloadManager into the public Downloads folder and posts its own notification. A background
 * thread then polls the download's row by id and updates that notification's progress bar. When
 * the download succeeds, fails or disappears, the thread marks the notification as complete or
 * failed.
 */
package com.zalvonex.pdkopi.adapter

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalvonex.pdkopi.R
import com.zalvonex.pdkopi.model.response.Elab

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class AdapterElab(private val context: Context,
                  private val data: ArrayList<Elab>,
                  private val type: String,
                  var listener: ListTransactionListener
): RecyclerView.Adapter<AdapterElab.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return  ListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_elab, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        var item = data[position]
        holder.tv_title.text = item.nameItem

        holder.lay_download.setOnClickListener {

            Log.e("xlogx", "download : pdf :" + item.pdfView)
            val pdfView = item.pdfView
            downloadPdfWithProgress(context, pdfView, "elabx")

        }

        Log.e("xlogx","pdf :" + item.pdfView)

        // INVISIBLE rather than GONE keeps the row's layout the same whether or not a PDF link
        // exists.
        if(item.pdfView.isNullOrEmpty()){
            holder.lay_download.visibility = View.INVISIBLE
        }else {
            holder.lay_download.visibility = View.VISIBLE
        }

        // Parse the input date into a Calendar
        val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val date = Calendar.getInstance()
        // If parsing throws, date keeps the current time from Calendar.getInstance, so the row
        // shows today's date instead of failing.
        try {
            date.time = inputFormat.parse(item.createdDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Turns the dd/MM/yyyy input into day, full month name and year; the id-ID locale gives
        // Indonesian month names.
        val outputFormat = SimpleDateFormat("dd MMMM yyyy", Locale("id", "ID"))
        val formattedDate = outputFormat.format(date.time)

        holder.tv_date.text = formattedDate

        // Code and name are joined by a dash, e.g. polyCode A1 and polyName Lab give "A1 - Lab".
        var code = "${item.polyCode} - ${item.polyName}"
        holder.tv_code_lab.text = code

    }



    class ListViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tv_title = itemView.findViewById<TextView>(R.id.tv_title)
        var tv_date = itemView.findViewById<TextView>(R.id.tv_date)
        var tv_code_lab = itemView.findViewById<TextView>(R.id.tv_code_lab)
        var lay_download = itemView.findViewById<LinearLayout>(R.id.lay_show)

    }


    interface ListTransactionListener {
        fun getData(data: Elab)
    }

    fun downloadPdfWithProgress(context: Context, pdfUrl: String, title: String) {
        val uri = Uri.parse(pdfUrl)
        // The saved file name comes from the link's pdfFileName query parameter, falling back to
        // downloaded.pdf when the link has none.
        val pdfFileName = uri.getQueryParameter("pdfFileName") ?: "downloaded.pdf"

        // Inisialisasi DownloadManager
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(pdfUrl))
            .setTitle("Downloading PDF")
            .setDescription(pdfFileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, pdfFileName)

        // enqueue returns the id that the polling thread later uses to find this download's row.
        val downloadId = downloadManager.enqueue(request)

        // Membuat notifikasi progress
        val notificationBuilder = NotificationCompat.Builder(context, "download_notification_channel")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("Downloading PDF")
            .setContentText(pdfFileName)
            .setProgress(100, 0, false) // Awal progress diset ke 0
            .setOngoing(true) // Membuat notifikasi tidak bisa dihapus

        val notificationManager = NotificationManagerCompat.from(context)
        // Every download posts under notification id 1, so a newer download replaces the
        // notification of an earlier one.
        notificationManager.notify(1, notificationBuilder.build())

        // Update progress notifikasi secara berkala dalam thread terpisah
        Thread {
            var downloading = true
            var successful = false
            while (downloading) {
                // A fresh query on each pass reads the current status and byte counts; the cursor
                // is closed at the end of the pass.
                val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    // The loop stops on success or failure, so pending, paused and running
                    // downloads keep being polled.
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false
                        // successful decides which final text the notification shows once the loop
                        // ends.
                        successful = status == DownloadManager.STATUS_SUCCESSFUL
                    } else {
                        val totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        val bytesDownloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        // Percentage of bytes received, e.g. 250 of 1000 bytes gives 25; 0 while
                        // the total is not known yet (-1).
                        val progress = if (totalBytes > 0) (bytesDownloaded.toFloat() / totalBytes * 100).toInt() else 0

                        // Update progress di notifikasi
                        notificationBuilder.setProgress(100, progress, false)
                        notificationManager.notify(1, notificationBuilder.build())
                    }
                } else {
                    // No row: the download was cancelled or removed
                    downloading = false
                }
                cursor.close()
            }

            // Notifikasi diselesaikan ketika download selesai
            notificationBuilder.setProgress(0, 0, false)
            notificationBuilder.setContentText(if (successful) "Download Complete" else "Download Failed")
            notificationBuilder.setOngoing(false)
            notificationManager.notify(1, notificationBuilder.build())
        }.start()
    }
}
