package com.zalvonex.pdkopi.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val indonesian = Locale("id", "ID")

private fun reformat(date: String, pattern: String): String {
    return try {
        SimpleDateFormat(pattern, indonesian).format(SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date)!!)
    } catch (e: ParseException) {
        date
    }
}

/** Today as dd/MM/yyyy. */
fun getCurrentDate(): String {
    return SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date())
}

/** A dd/MM/yyyy schedule date as the booking shows it, e.g. "Senin, 21 Desember 2026". */
fun bookingDate(date: String): String {
    return reformat(date, "EEEE, dd MMMM yyyy")
}

/** A dd/MM/yyyy schedule date as a short label, e.g. "21 Des 2026"; other text is returned as it is. */
fun convertToShow(date: String): String {
    return reformat(date, "dd MMM yyyy")
}
