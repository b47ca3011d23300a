package flags

import android.content.Context
import java.util.Locale

object FlagResolver {

    // Map of ISO 639-1 language codes to ISO 3166-1 country codes
    private val languageToCountry = mapOf(
        "af" to "za", // Afrikaans -> South Africa
        "am" to "et", // Amharic -> Ethiopia
        "ar" to "sa", // Arabic -> Saudi Arabia
        "az" to "az", // Azerbaijani -> Azerbaijan
        "be" to "by", // Belarusian -> Belarus
        "bg" to "bg", // Bulgarian -> Bulgaria
        "bn" to "bd", // Bengali -> Bangladesh
        "bs" to "ba", // Bosnian -> Bosnia and Herzegovina
        "ca" to "es", // Catalan -> Spain
        "cs" to "cz", // Czech -> Czech Republic
        "cy" to "gb", // Welsh -> United Kingdom
        "da" to "dk", // Danish -> Denmark
        "de" to "de", // German -> Germany
        "el" to "gr", // Greek -> Greece
        "en" to "us", // English -> United States
        "es" to "es", // Spanish -> Spain
        "et" to "ee", // Estonian -> Estonia
        "eu" to "es", // Basque -> Spain
        "fa" to "ir", // Persian -> Iran
        "fi" to "fi", // Finnish -> Finland
        "fr" to "fr", // French -> France
        "ga" to "ie", // Irish -> Ireland
        "gd" to "gb", // Scottish Gaelic -> United Kingdom
        "gl" to "es", // Galician -> Spain
        "gu" to "in", // Gujarati -> India
        "hi" to "in", // Hindi -> India
        "hr" to "hr", // Croatian -> Croatia
        "ht" to "ht", // Haitian -> Haiti
        "hu" to "hu", // Hungarian -> Hungary
        "hy" to "am", // Armenian -> Armenia
        "in" to "id", // Indonesian -> Indonesia
        "is" to "is", // Icelandic -> Iceland
        "it" to "it", // Italian -> Italy
        "iw" to "il", // Hebrew -> Israel
        "ja" to "jp", // Japanese -> Japan
        "ka" to "ge", // Georgian -> Georgia
        "kk" to "kz", // Kazakh -> Kazakhstan
        "km" to "kh", // Khmer -> Cambodia
        "kn" to "in", // Kannada -> India
        "ko" to "kr", // Korean -> South Korea
        "ky" to "kg", // Kyrgyz -> Kyrgyzstan
        "lb" to "lu", // Luxembourgish -> Luxembourg
        "lo" to "la", // Lao -> Laos
        "lt" to "lt", // Lithuanian -> Lithuania
        "lv" to "lv", // Latvian -> Latvia
        "mg" to "mg", // Malagasy -> Madagascar
        "mi" to "nz", // Maori -> New Zealand
        "mk" to "mk", // Macedonian -> North Macedonia
        "ml" to "in", // Malayalam -> India
        "mn" to "mn", // Mongolian -> Mongolia
        "mr" to "in", // Marathi -> India
        "ms" to "my", // Malay -> Malaysia
        "mt" to "mt", // Maltese -> Malta
        "my" to "mm", // Burmese -> Myanmar
        "ne" to "np", // Nepali -> Nepal
        "nl" to "nl", // Dutch -> Netherlands
        "no" to "no", // Norwegian -> Norway
        "pa" to "in", // Punjabi -> India
        "pl" to "pl", // Polish -> Poland
        "pt" to "pt", // Portuguese -> Portugal
        "ro" to "ro", // Romanian -> Romania
        "ru" to "ru", // Russian -> Russia
        "si" to "lk", // Sinhala -> Sri Lanka
        "sk" to "sk", // Slovak -> Slovakia
        "sl" to "si", // Slovenian -> Slovenia
        "sq" to "al", // Albanian -> Albania
        "sr" to "rs", // Serbian -> Serbia
        "su" to "id", // Sundanese -> Indonesia
        "sv" to "se", // Swedish -> Sweden
        "sw" to "ke", // Swahili -> Kenya
        "ta" to "in", // Tamil -> India
        "te" to "in", // Telugu -> India
        "tg" to "tj", // Tajik -> Tajikistan
        "th" to "th", // Thai -> Thailand
        "tl" to "ph", // Filipino -> Philippines
        "tr" to "tr", // Turkish -> Turkey
        "tt" to "ru", // Tatar -> Russia
        "uk" to "ua", // Ukrainian -> Ukraine
        "ur" to "pk", // Urdu -> Pakistan
        "uz" to "uz", // Uzbek -> Uzbekistan
        "vi" to "vn", // Vietnamese -> Vietnam
        "xh" to "za", // Xhosa -> South Africa
        "yi" to "il", // Yiddish -> Israel
        "zh" to "cn"  // Chinese -> China
    )

    /**
     * Lowercases with Locale.ENGLISH so a default locale such as Turkish cannot alter letters like
     * "I". Only bare codes match: "en" gives "us", while "en-US" gives "ic_default". Hebrew and
     * Indonesian are keyed by "iw" and "in", so "he" and "id" also give "ic_default". Several
     * languages share one flag, e.g. "hi", "ta" and "te" all give "in".
     */
    private fun flagNameFor(flagName:String):String {
        return when(val countryCode = languageToCountry[flagName.lowercase(Locale.ENGLISH)]){
            "do"-> "do_"
            // Unknown language codes fall back to the generic drawable.
            null -> "ic_default"
            else -> countryCode
        }
    }

    // Function to get the drawable resource ID for a given flag name
    fun getFlagResId(context: Context, flagName: String): Int {
        // getIdentifier returns 0 when no drawable has that name, e.g. a country with no flag
        // file.
        return context.resources.getIdentifier(
            flagNameFor(flagName), "drawable", context.packageName
        )
    }
}
