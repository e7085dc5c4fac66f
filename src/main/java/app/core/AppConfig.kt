/*
 * Open class that groups one app's identifiers, keys, URLs and two integer ad settings as
 * read-only properties fixed at construction.
 */
package app.core

open class AppConfig(
  // Accepted but not stored.
  packageName: String,
  val appId: String,
  val applogName: String,
  val jsonFileName: String,
  val ttadAppId: String,
  val slotType: Int,
  val adPosition: Int,
  val umKey: String,
  val teenAppId: String,
  val teenAppKey: String,
  val teenBaseUrl: String,
  val teenProUrl: String
)
