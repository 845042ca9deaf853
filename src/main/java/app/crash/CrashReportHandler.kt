/*
 * Installs a process-wide uncaught-exception handler that records crashes it judges reportable and
 * then forwards the exception to the handler that was in place before it. Each install call first,
 * when a0_2.p() is true, uploads stored report files. The companion's instance field limits the
 * chain to one handler per process.
 */
package app.crash

import app.crashreport.CrashFiles
import app.crashreport.CrashReport
import app.crashreport.CrashReport.CrashReportFactory
import app.crashreport.CrashReport.CrashReportType
import app.crashreport.Logger
import com.facebook.a0_2
import com.facebook.internal.l0_2
import com.facebook.j0_2
import org.json.JSONArray
import org.json.JSONException

class CrashReportHandler private constructor(
        private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    companion object CrashReportSender {
        private var instance: CrashReportHandler? = null

        private val tag: String? = CrashReportHandler::class.java.canonicalName

        @Synchronized
        fun install() {
            if (a0_2.p()) {
                sendStoredReports()
            }

            // Without this return, a second call would wrap the existing instance in a new one,
            // and each crash would be recorded twice.
            if (instance != null) {
                return
            }

            val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
            // The earlier default handler is kept so uncaughtException can pass the crash on after
            // recording it.
            instance = CrashReportHandler(oldHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun sendStoredReports() {
            if (l0_2.a0()) {
                return
            }

            val crashReports = CrashFiles.reportFiles()
                    .map { CrashReportFactory.toCrashReport(it) }
                    .filter { it.isValid }
                    .sortedWith(Comparator(::compareReports))

            // upload at most five reports, but clear every valid one on success
            val reportsJson = JSONArray()
            for (i in 0 until Math.min(crashReports.size, 5)) {
                reportsJson.put(crashReports[i])
            }
            CrashFiles.uploadReports("crash_reports", reportsJson)
            { onReportsSent(crashReports, it) }
        }

        /**
         * Files are deleted only when response.b() is null and the JSON body has success set to
         * true. A missing body, a false flag or a JSONException leaves every file for the next
         * install.
         */
        private fun onReportsSent(validReports: List<CrashReport>, response: j0_2) {
            try {
                if (response.b() == null) {
                    val jsonResponse = response.d()
                    if (jsonResponse?.getBoolean("success") == true) {
                        for (c in validReports) {
                            c.delete()
                        }
                    }
                }
            } catch (e: JSONException) {
            }

        }

        private fun compareReports(c1: CrashReport, c2: CrashReport): Int =
                c1.compareWith(c2)
    }

    /**
     * Exceptions that isReportable rejects go straight to the earlier handler. When there was
     * none, nothing more happens here.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (CrashFiles.isReportable(e)) {
            Logger.log(e)
            CrashReportFactory
                    .create(e, CrashReportType.CrashReport)
                    .send()
        }

        defaultHandler?.uncaughtException(t, e)
    }
}
