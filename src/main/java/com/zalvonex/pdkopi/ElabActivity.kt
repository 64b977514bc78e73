/*
 * Fetches the laboratory data list for the MrNo value kept in UserPref and shows it in a
 * RecyclerView, loading once on creation and again on pull-to-refresh. get_list_elab calls getELab
 * through Retrofit and hands a non-null body to showDataElab, which fills the shared dataElab list
 * and binds a fresh AdapterElab. A 401 reply sends the user through logoutApp. The class also
 * holds helpers to download a PDF with a progress notification and to open a file from Downloads.
 * They rely on state set in onCreate: the notification channel and dirPath.
 */
package com.zalvonex.pdkopi

import android.app.DownloadManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvonex.pdkopi.adapter.AdapterElab
import com.zalvonex.pdkopi.databinding.ActivityElabBinding
import com.zalvonex.pdkopi.model.response.Elab
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.UserPref
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ElabActivity : AppCompatActivity(), AdapterElab.ListTransactionListener {

    lateinit var appPref: UserPref
    private lateinit var binding: ActivityElabBinding
    private var dataElab = arrayListOf<Elab>()
    private var adapterElab: AdapterElab? = null
    /**
     * Path of the public Downloads directory, set in onCreate; downloadListener builds file paths
     * from it, so it is an empty string until onCreate has run.
     */
    private var dirPath = ""
    private var downloadIdResep = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityElabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getPath()

        appPref = UserPref(applicationContext)

        // The download progress notifications post on this channel; creating it again is a no-op.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder("download_notification_channel", NotificationManagerCompat.IMPORTANCE_LOW)
                .setName("Download").build()
        )

        binding.imgBack.setOnClickListener {
            finish()
        }

        // The first load runs on creation; after that only pull-to-refresh starts another one.
        get_list_elab()


        binding.imgNotFound.setOnClickListener {
        }


        binding.swipeRefreshLayout.setOnRefreshListener {
            // The layout's own spinner is stopped at once; progressBar, driven by showLoading,
            // shows the reload instead.
            binding.swipeRefreshLayout.isRefreshing = false
            // The old rows are emptied at once, so they do not stay on screen during the reload.
            dataElab.clear()
            adapterElab?.notifyDataSetChanged()
            get_list_elab()
        }


    }




    /**
     * Loads the list for the stored MrNo value. When that value is null or empty, no request is
     * sent and the not-found layout is shown. Error replies change nothing on screen except 401,
     * which logs the user out. A network failure only hides the progress bar.
     */
    private fun get_list_elab() {
        showLoading(true)

        Log.e("xlogx_doc2", "11")

        // orEmpty turns a null MrNo value into an empty string, which the check below treats as
        // missing.
        val client = ApiConfig.apiPondokKopiService.getELab(appPref.getMrNo().orEmpty()
        )

        if(appPref.getMrNo().orEmpty() == ""){
            showLoading(false)
            binding.layNotFound.visibility = View.VISIBLE
        }else{
            // Retrofit runs these callbacks on the Android main thread, so they may update the
            // views directly.
            client.enqueue(object : Callback<List<Elab>> {
                override fun onResponse(
                    call: Call<List<Elab>>,
                    response: Response<List<Elab>>
                ) {
                    showLoading(false)
                    Log.e("xlogx_doc2", "22")

                    if (response.isSuccessful) {
                        Log.e("xlogx_doc2", "33")
                        // A successful reply with a null body leaves the screen as it was, apart
                        // from the hidden progress bar.
                        val datain = response.body()
                        if (datain != null) {
                            showDataElab(datain)
                        }
                    }else{
                        Log.e("xlogx_doc2", "44 "+ response.message())
                        // The error body can be read only once; here it is read just for the log.
                        var errorResponse = response.errorBody()?.string()
                        Log.e("xlogx", "onFailure aa errb code : "+ response.code())
                        Log.e("xlogx", "onFailure aa errb msg : "+ errorResponse)
                        // Only 401 acts: 404 and every other error code are logged and otherwise
                        // ignored.
                        if(response.code() != 404){
                            if(response.code() == 401){
                                Log.e("xlogx", "401 force logout!")
                                logoutApp()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<List<Elab>>, t: Throwable) {
                    showLoading(false)
                    Log.e("xlogx_doc", "zz onFailure: jack "+t.message)
                }
            })
        }

    }



    /**
     * Copies the reply into dataElab and binds a new adapter and layout manager on each load. With
     * 3 items the info line ends in "3 data ditemukan" and the not-found layout is hidden. An
     * empty list only shows the not-found layout and leaves the info text untouched.
     */
    private fun showDataElab(dataList: List<Elab>) {

        // Each load replaces the rows, so two loads in flight do not show every row twice.
        dataElab.clear()
        val data = ArrayList(dataList)
        val size = data.size
        if (size > 0) {


            binding.tvInfoData.text            = "List Data Laboratorium, " + data.size + " data ditemukan"

            binding.tvInfoData.visibility = View.VISIBLE
            dataElab.addAll(data)
            adapterElab = AdapterElab(this, dataElab, "", this)
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.rvListBed.layoutManager = layoutManager
            binding.rvListBed.adapter = adapterElab
            adapterElab?.notifyDataSetChanged()
            binding.layNotFound.visibility = View.GONE
            binding.layInfo.visibility = View.VISIBLE
        } else {
            binding.layNotFound.visibility = View.VISIBLE
        }
    }

    override fun getData(data: Elab) {
    }

    /**
     * Removes the stored token only when one exists, then restarts at SplashActivity with a
     * "logout" extra; CLEAR_TASK drops every activity of the task, so Back cannot return here.
     */
    fun logoutApp() {
        if (UserPref(this).getXTokenKey() != null) {
            UserPref(this).deleteToken()
        }

        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("logout", true)
        startActivity(intent)
        finish()
    }



    private fun showLoading(Loading: Boolean) {
        if (Loading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }




    /**
     * Queues the URL with the system DownloadManager, saving into public Downloads, and posts an
     * ongoing progress notification. A background thread then polls the download until it ends.
     * The name comes from the pdfFileName query parameter: a URL ending in ?pdfFileName=a.pdf
     * saves a.pdf. Without that parameter the file is named downloaded.pdf.
     */
    fun downloadPdfWithProgress(context: Context, pdfUrl: String, title: String) {
        val fileName = Uri.parse(pdfUrl).getQueryParameter("pdfFileName") ?: "downloaded.pdf"

        val request = DownloadManager.Request(Uri.parse(pdfUrl)).apply {
            setTitle("Downloading PDF")
            setDescription(fileName)
            // DownloadManager shows its own system notification while running, next to the one
            // posted below.
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        }

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = downloadManager.enqueue(request)

        // Posts on the channel created in onCreate; on Android 8 and later a notification for a
        // channel that does not exist is not shown.
        val builder = NotificationCompat.Builder(context, "download_notification_channel")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("Downloading PDF")
            .setContentText(fileName)
            .setProgress(100, 0, false)
            .setOngoing(true)

        val notificationManager = NotificationManagerCompat.from(context)
        // A fixed id: a second download started before the first ends updates this same
        // notification.
        val notificationId = 1

        notificationManager.notify(notificationId, builder.build())

        // Polls the download status and mirrors its progress in the notification
        val thread = Thread {
            // The loop ends when the status becomes successful or failed, or when the download is
            // gone (cancelled or removed); pending, running and paused keep it polling.
            var downloading = true
            var successful = false
            while (downloading) {
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor = downloadManager.query(query)
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(columnIndex) || DownloadManager.STATUS_FAILED == cursor.getInt(columnIndex)) {
                        downloading = false
                        successful = DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(columnIndex)
                    } else {
                        val total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        val downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        // Percent of bytes received, e.g. 2,500,000 of 5,000,000 bytes gives 50;
                        // 0 while the total is not known yet (-1).
                        val progress = if (total > 0) (downloaded.toFloat() / total.toFloat() * 100).toInt() else 0

                        builder.setProgress(100, progress, false)
                        notificationManager.notify(notificationId, builder.build())
                    }
                } else {
                    downloading = false
                }
                cursor.close()
            }

            // A max of 0 removes the progress bar; setOngoing(false) lets the user swipe the
            // finished notification away.
            builder.setProgress(0, 0, false)
                .setContentText(if (successful) "Download Complete" else "Download Failed")
                .setOngoing(false)
            notificationManager.notify(notificationId, builder.build())
        }
        thread.start()
    }


    /**
     * Below Android N a plain file URI is returned. From N on, a file URI passed in an Intent
     * raises FileUriExposedException, so FileProvider supplies a content URI instead. The
     * authority is the package name plus .fileprovider and must match a declared provider, or
     * getUriForFile throws IllegalArgumentException.
     */
    private fun getUriFromFile(file: File): Uri {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file)
        }
        return  FileProvider.getUriForFile(this,
            applicationContext.packageName + ".fileprovider",
            file
        )
    }

    private fun downloadListener(fileName: String) = View.OnClickListener {
        val proposalFile = File(
            dirPath,
            fileName
        )
        val targetInfo = Intent(Intent.ACTION_VIEW)
        targetInfo.setDataAndType(getUriFromFile(proposalFile),
            if (proposalFile.extension== "pdf") "application/pdf" else "image/*"
        )
        targetInfo.clipData = ClipData.newRawUri("", getUriFromFile(proposalFile))
        // NO_HISTORY keeps the viewer off the back stack once the user leaves it. The grant flags
        // let the viewer open the content URI, which it could not read otherwise.
        val intentFlag = Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        targetInfo.flags = intentFlag
        startActivity(targetInfo)
    }
}
