package k9

/** A language the app offers: its code, its name in that language and its flag drawable. */
data class Language(val code: String, val name: String, val flag: Int)
