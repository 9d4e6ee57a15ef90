package org.cyvolor.shikiapp.utils

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * The site's ISO-8601 time, e.g. 2024-03-05T18:30:00.000+03:00, as "05.03.2024 18:30" in its own
 * offset.
 */
fun convertDate(date: String): String =
    OffsetDateTime.parse(date).format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))

/**
 * The first image link of an HTML footer, or null when it has none.
 */
fun getPoster(footer: String?): String? =
    footer?.let { Regex("""href="([^"]+\.(?:jpe?g|png|gif|webp))"""").find(it)?.groupValues?.get(1) }
