/*
 * A stand-in for the voice API server the app talks to, kept in memory, for runs and tests.
 * It registers users, issues and checks tokens, stores uploaded voice files per user and lists,
 * serves and deletes them. The verdicts are plain stand-ins computed from the upload: enroll
 * finishes (0) for a RIFF/WAVE file and is impossible (3) otherwise; verify answers "error" for a
 * non-WAV file, "reject" while the user has no finished voice print and "accept" otherwise.
 * Errors are ErrorModel JSON: {"statusCode": n, "message": [...], "error": "..."}.
 */
package com.weldalia.speakerid.stub

import com.squareup.moshi.Moshi
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class VoiceApiStub {
    val server = MockWebServer()

    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val accounts = LinkedHashMap<String, Account>()
    private val sessions = ArrayList<Session>()
    private val files = LinkedHashMap<String, VoiceFile>()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    private class Account(
        val uid: String, val login: String, val password: String, val email: String,
        val phone: String, val firstname: String, val middlename: String?, val lastname: String?
    )

    private class Session(
        val login: String, val access: String, val refresh: String,
        val accessUntil: Long, val refreshUntil: Long
    )

    private class VoiceFile(
        val uid: String, val owner: String, val kind: String, val name: String, val bytes: ByteArray,
        val duration: Long, val finished: Int, val updateTime: String, val result: String?
    )

    private class Reply(val code: Int, val body: Any?) : Exception()

    /** Serves on 127.0.0.1 and returns the base url, ending with a slash. */
    fun start(port: Int = 0): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return url()
    }

    fun url(): String = server.url("/").toString()

    fun shutdown() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse = synchronized(this) {
        try {
            respond(200, route(request))
        } catch (reply: Reply) {
            respond(reply.code, reply.body)
        } catch (e: Exception) {
            respond(500, error(500, "Internal Server Error", e.toString()))
        }
    }

    private fun route(request: RecordedRequest): Any? {
        val url = request.requestUrl ?: fail(400, "Bad Request", "no request url")
        val path = url.encodedPath.trim('/')
        val kind = path.substringAfter("api/").substringBefore('/')
        return when (request.method to path) {
            "POST" to "api/user/create/client" -> createClient(request.body.readUtf8())
            "GET" to "api/login/in" ->
                logIn(url.queryParameter("login").orEmpty(), url.queryParameter("password").orEmpty())
            "GET" to "api/login/refresh" -> refresh(request.getHeader("refresh-token"))
            "GET" to "api/login/out" -> { logOut(session(request)); null }
            "GET" to "api/user/get/client/profile" -> profile(request, url.queryParameter("login"))
            "POST" to "api/$kind/upload" -> upload(request, kind)
            "GET" to "api/$kind/get/many" -> userFiles(request, kind).map { fileJson(it) }
            "GET" to "api/$kind/get/bin" -> Buffer().write(userFile(request, kind, url.queryParameter("uid")).bytes)
            "POST" to "api/$kind/delete/listbin" -> deleteFiles(request, kind)
            else -> fail(404, "Not Found", "Cannot ${request.method} /$path")
        }
    }

    private fun createClient(body: String): Any {
        val root = parseObject(body)
        val client = root["client"] as? Map<*, *> ?: emptyMap<String, Any?>()
        val user = root["user"] as? Map<*, *> ?: emptyMap<String, Any?>()
        fun text(map: Map<*, *>, key: String) = (map[key] as? String)?.trim()
        val firstname = text(client, "firstname").orEmpty()
        val middlename = text(client, "middlename")?.ifEmpty { null }
        val lastname = text(client, "lastname")?.ifEmpty { null }
        val login = text(user, "login").orEmpty()
        val password = (user["password"] as? String).orEmpty()
        val email = text(user, "email").orEmpty()
        val phone = text(user, "phone").orEmpty()

        val invalid = ArrayList<String>()
        if (lastname != null && !lastname.matches(NAME)) invalid += "client.lastname must contain only letters"
        if (firstname.isEmpty()) invalid += "client.firstname should not be empty"
        else if (!firstname.matches(NAME)) invalid += "client.firstname must contain only letters"
        if (middlename != null && !middlename.matches(NAME)) invalid += "client.middlename must contain only letters"
        if (phone.isEmpty()) invalid += "user.phone should not be empty"
        else if (!phone.matches(PHONE)) invalid += "user.phone must be a phone number"
        if (!email.matches(EMAIL)) invalid += "user.email must be an email"
        if (login.length < 4) invalid += "user.login must be longer than or equal to 4 characters"
        if (!login.matches(LOGIN)) invalid += "user.login must contain only latin letters, digits and +"
        if (password.length < 5) invalid += "user.password must be longer than or equal to 5 characters"
        val taken = ArrayList<String>()
        if (accounts.values.any { it.phone == phone && phone.isNotEmpty() }) taken += "user.phone is used already"
        if (accounts.values.any { it.email.equals(email, ignoreCase = true) }) taken += "user.email is used already"
        if (accounts.containsKey(login)) taken += "user.login is used already"
        if (invalid.isNotEmpty()) fail(400, "Bad Request", *(invalid + taken).toTypedArray())
        if (taken.isNotEmpty()) fail(409, "Conflict", *taken.toTypedArray())

        val account = Account(UUID.randomUUID().toString(), login, password, email, phone, firstname, middlename, lastname)
        accounts[login] = account
        return mapOf("uid" to account.uid, "login" to login)
    }

    private fun logIn(login: String, password: String): Any {
        val account = accounts[login]
        if (account == null || account.password != password) fail(401, "Unauthorized", "login or password is wrong")
        return issue(login)
    }

    private fun refresh(token: String?): Any {
        val now = System.currentTimeMillis()
        val old = sessions.find { it.refresh == token && it.refreshUntil > now }
            ?: fail(401, "Unauthorized", "refresh-token is invalid")
        sessions.remove(old)
        return issue(old.login)
    }

    private fun issue(login: String): Any {
        val now = System.currentTimeMillis()
        val session = Session(login, UUID.randomUUID().toString(), UUID.randomUUID().toString(),
            now + ACCESS_SECONDS * 1000L, now + REFRESH_SECONDS * 1000L)
        sessions += session
        return mapOf("access_token" to session.access, "refresh_token" to session.refresh,
            "expired_access" to ACCESS_SECONDS, "expired_refresh" to REFRESH_SECONDS)
    }

    /** Ends the access token only: the refresh token still renews it for a later voice login. */
    private fun logOut(old: Session) {
        sessions[sessions.indexOf(old)] = Session(old.login, old.access, old.refresh, 0, old.refreshUntil)
    }

    private fun session(request: RecordedRequest): Session {
        val token = request.getHeader("access-token")
        val now = System.currentTimeMillis()
        return sessions.find { it.access == token && it.accessUntil > now }
            ?: fail(401, "Unauthorized", "access-token is invalid")
    }

    private fun profile(request: RecordedRequest, login: String?): Any {
        val own = session(request).login
        if (login != own) fail(403, "Forbidden", "the profile of $login is not yours")
        val account = accounts.getValue(own)
        return mapOf("login" to account.login, "email" to account.email, "phone" to account.phone,
            "client" to mapOf("firstname" to account.firstname, "middlename" to account.middlename,
                "lastname" to account.lastname))
    }

    private fun upload(request: RecordedRequest, kind: String): Any {
        requireKind(kind, request)
        val owner = session(request).login
        val (name, bytes) = filePart(request.body.readByteArray(), request.getHeader("Content-Type"))
            ?: fail(400, "Bad Request", "file should be a multipart part named file")
        val duration = wavDurationMillis(bytes)
        val finished = if (duration != null) 0 else 3
        val result = when {
            kind == "enroll" -> null
            duration == null -> "error"
            userFiles(owner, "enroll").none { it.finished == 0 } -> "reject"
            else -> "accept"
        }
        val uid = UUID.randomUUID().toString()
        val file = VoiceFile(uid, owner, kind, name ?: "$uid.wav", bytes, duration ?: 0L, finished,
            dateFormat.format(Date()), result)
        files[uid] = file
        return mapOf("uid_wav" to uid, "duration" to file.duration, "finished" to finished,
            "update_time" to file.updateTime, "result" to result)
    }

    private fun userFiles(request: RecordedRequest, kind: String): List<VoiceFile> {
        requireKind(kind, request)
        return userFiles(session(request).login, kind)
    }

    private fun userFiles(owner: String, kind: String) =
        files.values.filter { it.owner == owner && it.kind == kind }

    private fun userFile(request: RecordedRequest, kind: String, uid: String?): VoiceFile =
        userFiles(request, kind).find { it.uid == uid } ?: fail(404, "Not Found", "no $kind file $uid")

    private fun fileJson(file: VoiceFile): Any {
        val dir = "${file.kind}/${file.owner}"
        return mapOf("uid" to file.uid, "link" to "$dir/${file.name}", "dir" to dir,
            "duration" to file.duration, "finished" to file.finished,
            "update_time" to file.updateTime, "result" to file.result)
    }

    private fun deleteFiles(request: RecordedRequest, kind: String): Any? {
        val owned = userFiles(request, kind).map { it.uid }.toSet()
        val uids = parseObject(request.body.readUtf8())["arrayuid"] as? List<*>
            ?: fail(400, "Bad Request", "arrayuid must be an array")
        uids.filterIsInstance<String>().filter { it in owned }.forEach { files.remove(it) }
        return null
    }

    private fun requireKind(kind: String, request: RecordedRequest) {
        if (kind !in VOICE_KINDS) fail(404, "Not Found", "Cannot ${request.method} ${request.path}")
    }

    private fun parseObject(body: String): Map<*, *> =
        runCatching { json.fromJson(body) }.getOrNull() as? Map<*, *>
            ?: fail(400, "Bad Request", "body must be a JSON object")

    private fun error(code: Int, reason: String, vararg messages: String) =
        mapOf("statusCode" to code, "message" to messages.toList(), "error" to reason)

    private fun fail(code: Int, reason: String, vararg messages: String): Nothing =
        throw Reply(code, error(code, reason, *messages))

    private fun respond(code: Int, body: Any?): MockResponse {
        val response = MockResponse().setResponseCode(code)
        return when (body) {
            null -> response.setBody("")
            is Buffer -> response.setHeader("Content-Type", "audio/wav").setBody(body)
            else -> response.setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(json.toJson(body))
        }
    }

    /** The name and bytes of the multipart part named "file"; the boundary falls back to the body's first line. */
    private fun filePart(body: ByteArray, contentType: String?): Pair<String?, ByteArray>? {
        val boundary = contentType?.let { BOUNDARY.find(it)?.groupValues?.get(1) }
            ?: String(body, 0, indexOf(body, CRLF, 0).coerceAtLeast(0), Charsets.ISO_8859_1).removePrefix("--")
        if (boundary.isEmpty()) return null
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        var at = indexOf(body, delimiter, 0)
        while (at >= 0) {
            val headStart = at + delimiter.size + CRLF.size
            val headEnd = indexOf(body, CRLF + CRLF, headStart).takeIf { it >= 0 } ?: return null
            val end = indexOf(body, CRLF + delimiter, headEnd).takeIf { it >= 0 } ?: return null
            val headers = String(body, headStart, headEnd - headStart, Charsets.ISO_8859_1)
            if (FILE_PART.containsMatchIn(headers)) {
                val name = FILE_NAME.find(headers)?.groupValues?.get(1)?.substringAfterLast('/')?.substringAfterLast('\\')
                return name?.ifEmpty { null } to body.copyOfRange(headEnd + 2 * CRLF.size, end)
            }
            at = end + CRLF.size
        }
        return null
    }

    private fun indexOf(data: ByteArray, target: ByteArray, from: Int): Int {
        for (i in from.coerceAtLeast(0)..data.size - target.size) {
            if (target.indices.all { data[i + it] == target[it] }) return i
        }
        return -1
    }

    /** Null when the bytes are not RIFF/WAVE; otherwise the data chunk's length in milliseconds. */
    private fun wavDurationMillis(b: ByteArray): Long? {
        fun tag(at: Int) = String(b, at, 4, Charsets.ISO_8859_1)
        fun le32(at: Int) = (0..3).fold(0L) { acc, i -> acc or ((b[at + i].toLong() and 0xFF) shl (8 * i)) }
        if (b.size < 12 || tag(0) != "RIFF" || tag(8) != "WAVE") return null
        var at = 12
        var byteRate = 0L
        while (at + 8 <= b.size) {
            val size = le32(at + 4)
            val available = (b.size - at - 8).toLong()
            when (tag(at)) {
                "fmt " -> if (at + 20 <= b.size) byteRate = le32(at + 16)
                "data" -> {
                    val length = if (size in 1..available) size else available
                    return if (byteRate > 0) length * 1000 / byteRate else 0L
                }
            }
            val next = at + 8L + size + (size and 1)
            if (next > b.size) break
            at = next.toInt()
        }
        return 0L
    }

    private companion object {
        const val ACCESS_SECONDS = 3600
        const val REFRESH_SECONDS = 30 * 24 * 3600
        val VOICE_KINDS = setOf("enroll", "verify")
        val NAME = Regex("[a-zA-Zа-яА-ЯёЁ]+")
        val LOGIN = Regex("[a-zA-Z0-9+]+")
        val EMAIL = Regex("[^\\s@]+@[^\\s@]+\\.[^\\s@]+")
        val PHONE = Regex("\\+[0-9]{11}|8[0-9]{9,10}|[0-9]{10}")
        val BOUNDARY = Regex("boundary=\"?([^\";]+)\"?")
        val FILE_PART = Regex("(^|[;\\s])name=\"file\"")
        val FILE_NAME = Regex("filename=\"([^\"]*)\"")
        val CRLF = "\r\n".toByteArray()
    }
}
