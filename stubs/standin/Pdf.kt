// Stand-in for the hospital system, Admedika and account servers, for tests and local runs.
// Writes a small one-page PDF (PDF 1.4, Helvetica, WinAnsi text) for the lab result downloads.
package standin

import java.io.ByteArrayOutputStream

object Pdf {
    /** A page with a title and the lines below it. Characters outside Latin-1 become '?'. */
    fun textDocument(title: String, lines: List<String>): ByteArray {
        fun text(s: String) = s.map { if (it.code in 32..255) it else '?' }.joinToString("")
            .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val content = buildString {
            append("BT\n/F1 16 Tf\n50 790 Td\n(").append(text(title)).append(") Tj\n/F1 11 Tf\n16 TL\n0 -30 Td\n")
            lines.forEach { append("(").append(text(it)).append(") Tj T*\n") }
            append("ET\n")
        }.toByteArray(Charsets.ISO_8859_1)

        val out = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        fun write(s: String) = out.write(s.toByteArray(Charsets.ISO_8859_1))
        fun obj(body: String, stream: ByteArray? = null) {
            offsets += out.size()
            write("${offsets.size} 0 obj\n$body\n")
            if (stream != null) { write("stream\n"); out.write(stream); write("\nendstream\n") }
            write("endobj\n")
        }
        write("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n")
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [3 0 R] /Count 1 >>")
        obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>")
        obj("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
        obj("<< /Length ${content.size} >>", content)
        val xref = out.size()
        write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { write("%010d 00000 n \n".format(it)) }
        write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toByteArray()
    }
}
