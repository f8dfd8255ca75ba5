/*
 * Defines the Room database behind AlphaDatabase, with six tables: voyages, vessel profile
 * key/value fields, dictionary codes, tuna longline logs with their child catch details, and
 * generic fishing logs. createOpenDelegate returns the hooks Room calls around opening a file.
 * These are createAllTables for a new file, dropAllTables for a destructive reset, onPreMigrate
 * and onPostMigrate around migrations, onValidateSchema to compare the live schema with the
 * expected one, and onOpen once the connection is ready. createInvalidationTracker and
 * clearAllTables repeat the same six table names, so a table added to createAllTables must also be
 * added to both lists and to the validation. Each DAO accessor returns one lazily built instance
 * that holds this database.
 */
package com.priviren.fishery.alpha.core.data

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

/**
 * Silences unchecked-cast, deprecation, redundant-projection and removal warnings for the whole
 * class. It has no effect at run time.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AlphaDatabase_Impl : AlphaDatabase() {
  /**
   * Each DAO is held in a Kotlin lazy, which by default is synchronized. The first call to its
   * accessor builds exactly one instance, even when several threads race, and every later call
   * returns that same object. The lambda captures this but runs only on first access, so the
   * database is fully constructed before any DAO is built.
   */
  private val _voyageDao: Lazy<VoyageDao> = lazy {
    VoyageDao_Impl(this)
  }

  /**
   * Built on the first vesselProfileDao() call and shared afterwards, in the same way as the
   * voyage DAO.
   */
  private val _vesselProfileDao: Lazy<VesselProfileDao> = lazy {
    VesselProfileDao_Impl(this)
  }

  /**
   * Built on the first dictionaryCodeDao() call and shared afterwards.
   */
  private val _dictionaryCodeDao: Lazy<DictionaryCodeDao> = lazy {
    DictionaryCodeDao_Impl(this)
  }

  /**
   * Built on the first tunaLonglineDao() call and shared afterwards.
   */
  private val _tunaLonglineDao: Lazy<TunaLonglineDao> = lazy {
    TunaLonglineDao_Impl(this)
  }

  /**
   * Built on the first genericFishingLogDao() call and shared afterwards.
   */
  private val _genericFishingLogDao: Lazy<GenericFishingLogDao> = lazy {
    GenericFishingLogDao_Impl(this)
  }

  /**
   * Creates the object Room drives when it opens the file. Room decides which hooks to call by
   * comparing the stored version and identity hash with the values passed to the constructor here.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version. The first string is the identity hash that
    // createAllTables also writes into room_master_table, so the two copies must stay identical.
    // The second string is the legacy identity hash Room also accepts when it checks an existing
    // file.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(8,
        "c8732f9029d533a5dbfbc268ae06f884", "7ad3255fa2583c1083b4465b7551c00f") {
      // Runs on a file that has no schema yet. Every statement uses IF NOT EXISTS, so running it
      // again over existing tables leaves them and their rows untouched. The parent table
      // tuna_longline_logs is created before tuna_catch_details, which references it.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Rows are keyed by a TEXT id. remoteId is the only nullable column, and the two time-zone
        // offsets and updatedAtMillis are stored as INTEGER while the times themselves are TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `voyages` (`id` TEXT NOT NULL, `remoteId` TEXT, `tripNumber` TEXT NOT NULL, `departureTime` TEXT NOT NULL, `departurePort` TEXT NOT NULL, `departureTimeZone` INTEGER NOT NULL, `entryTime` TEXT NOT NULL, `entryPort` TEXT NOT NULL, `entryTimeZone` INTEGER NOT NULL, `status` TEXT NOT NULL, `syncState` TEXT NOT NULL, `updatedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The unique index makes tripNumber unique across voyages. Writing a second voyage with an
        // existing tripNumber, for example two rows with the same trip number and different ids,
        // raises a constraint conflict.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_voyages_tripNumber` ON `voyages` (`tripNumber`)")
        // The composite key (profileId, fieldKey) stores a profile as one row per field. Each key
        // can appear once per profile, so writing the same key again conflicts with the existing
        // row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vessel_profile_fields` (`profileId` TEXT NOT NULL, `fieldKey` TEXT NOT NULL, `fieldValue` TEXT NOT NULL, PRIMARY KEY(`profileId`, `fieldKey`))")
        // The composite key (typeId, value) allows one entry per code value within each type.
        // sortOrder is an INTEGER, while every other column is TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dictionary_codes` (`typeId` TEXT NOT NULL, `value` TEXT NOT NULL, `name` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `className` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`typeId`, `value`))")
        // A non-unique index on typeId alone, for lookups by type.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_dictionary_codes_typeId` ON `dictionary_codes` (`typeId`)")
        // Nearly every column is TEXT NOT NULL, including counts, temperatures and coordinates.
        // The coordinates are split into degree, minute, second and direction text fields.
        // remoteId is the only nullable column, and timeZone and updatedAtMillis are the only
        // INTEGER columns. The vessel identification columns are stored on every log row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tuna_longline_logs` (`id` TEXT NOT NULL, `remoteId` TEXT, `reportDate` TEXT NOT NULL, `logNumber` TEXT NOT NULL, `actionType` TEXT NOT NULL, `actionName` TEXT NOT NULL, `tripNumber` TEXT NOT NULL, `captainName` TEXT NOT NULL, `timeType` TEXT NOT NULL, `timeZone` INTEGER NOT NULL, `settingDate` TEXT NOT NULL, `settingTime` TEXT NOT NULL, `settingLonDegrees` TEXT NOT NULL, `settingLonMinutes` TEXT NOT NULL, `settingLonSeconds` TEXT NOT NULL, `settingLonDirection` TEXT NOT NULL, `settingLatDegrees` TEXT NOT NULL, `settingLatMinutes` TEXT NOT NULL, `settingLatSeconds` TEXT NOT NULL, `settingLatDirection` TEXT NOT NULL, `haulingDate` TEXT NOT NULL, `haulingTime` TEXT NOT NULL, `haulingLonDegrees` TEXT NOT NULL, `haulingLonMinutes` TEXT NOT NULL, `haulingLonSeconds` TEXT NOT NULL, `haulingLonDirection` TEXT NOT NULL, `haulingLatDegrees` TEXT NOT NULL, `haulingLatMinutes` TEXT NOT NULL, `haulingLatSeconds` TEXT NOT NULL, `haulingLatDirection` TEXT NOT NULL, `hookCount` TEXT NOT NULL, `floatHookCount` TEXT NOT NULL, `branchlineLength` TEXT NOT NULL, `branchlineSpacing` TEXT NOT NULL, `floatLineLength` TEXT NOT NULL, `targetSpecies` TEXT NOT NULL, `bait` TEXT NOT NULL, `departurePort` TEXT NOT NULL, `weatherCode` TEXT NOT NULL, `weatherName` TEXT NOT NULL, `windPowerCode` TEXT NOT NULL, `windPowerName` TEXT NOT NULL, `waterTemperature` TEXT NOT NULL, `airTemperature` TEXT NOT NULL, `transportVesselName` TEXT NOT NULL, `remark` TEXT NOT NULL, `signaturePoints` TEXT NOT NULL, `syncState` TEXT NOT NULL, `updatedAtMillis` INTEGER NOT NULL, `vesselId` TEXT NOT NULL, `vesselName` TEXT NOT NULL, `vesselOwner` TEXT NOT NULL, `imo` TEXT NOT NULL, `mmsi` TEXT NOT NULL, `vesselType` TEXT NOT NULL, `fishingLicence` TEXT NOT NULL, `nationCerNo` TEXT NOT NULL, `callSign` TEXT NOT NULL, `equipment` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `isUpdate` TEXT NOT NULL, `isCheck` TEXT NOT NULL, `reviewCode` TEXT NOT NULL, `syncMessage` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // A non-unique index on reportDate; many logs may share a report date.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tuna_longline_logs_reportDate` ON `tuna_longline_logs` (`reportDate`)")
        // A non-unique index on syncState, for finding logs that are in a given sync state.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tuna_longline_logs_syncState` ON `tuna_longline_logs` (`syncState`)")
        // Each catch row points to its log through logId. ON DELETE CASCADE removes a log's catch
        // rows when the log is deleted. ON UPDATE NO ACTION makes a change to a referenced log id
        // fail while catch rows still point at it. Both rules are enforced only on connections
        // where onOpen has turned foreign keys on. position is an INTEGER that can order the
        // catches within one log.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tuna_catch_details` (`id` TEXT NOT NULL, `logId` TEXT NOT NULL, `position` INTEGER NOT NULL, `catchType` TEXT NOT NULL, `speciesCode` TEXT NOT NULL, `speciesName` TEXT NOT NULL, `otherFish` TEXT NOT NULL, `otherShark` TEXT NOT NULL, `retainedWeight` TEXT NOT NULL, `retainedNumber` TEXT NOT NULL, `retainedLength` TEXT NOT NULL, `discardedWeight` TEXT NOT NULL, `discardedNumber` TEXT NOT NULL, `discardedLength` TEXT NOT NULL, `deadDiscardWeight` TEXT NOT NULL, `deadDiscardNumber` TEXT NOT NULL, `deadDiscardLength` TEXT NOT NULL, `captureReason` TEXT NOT NULL, `deadCaptureReason` TEXT NOT NULL, `releaseMethod` TEXT NOT NULL, `deadReleaseMethod` TEXT NOT NULL, `proportion` TEXT NOT NULL, `totalWeight` TEXT NOT NULL, `totalBags` TEXT NOT NULL, `specificationName` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`logId`) REFERENCES `tuna_longline_logs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the child column of the foreign key, so the cascade on delete and lookups of all
        // catches for one log avoid a full table scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tuna_catch_details_logId` ON `tuna_catch_details` (`logId`)")
        // Unlike the tuna table, this one has no remoteId and stores nested data as JSON text in
        // three columns: specialistValuesJson, catchesJson and signatureJson. submitted,
        // allowDuplicateUpdate, acknowledgeServerCheck and updatedAtMillis are INTEGER NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `generic_fishing_logs` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `reportDate` TEXT NOT NULL, `logNumber` TEXT NOT NULL, `activityType` TEXT NOT NULL, `tripNumber` TEXT NOT NULL, `captainName` TEXT NOT NULL, `departurePort` TEXT NOT NULL, `settingTime` TEXT NOT NULL, `settingLongitude` TEXT NOT NULL, `settingLatitude` TEXT NOT NULL, `haulingTime` TEXT NOT NULL, `haulingLongitude` TEXT NOT NULL, `haulingLatitude` TEXT NOT NULL, `weather` TEXT NOT NULL, `windForce` TEXT NOT NULL, `seaState` TEXT NOT NULL, `waterTemperature` TEXT NOT NULL, `remark` TEXT NOT NULL, `specialistValuesJson` TEXT NOT NULL, `catchesJson` TEXT NOT NULL, `signatureJson` TEXT NOT NULL, `submitted` INTEGER NOT NULL, `syncState` TEXT NOT NULL, `reviewCode` TEXT NOT NULL, `syncMessage` TEXT NOT NULL, `allowDuplicateUpdate` INTEGER NOT NULL, `acknowledgeServerCheck` INTEGER NOT NULL, `updatedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // A non-unique index on type, for listing logs of one type.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_generic_fishing_logs_type` ON `generic_fishing_logs` (`type`)")
        // A non-unique index on updatedAtMillis, for ordering or filtering by last change.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_generic_fishing_logs_updatedAtMillis` ON `generic_fishing_logs` (`updatedAtMillis`)")
        // A non-unique index on syncState, as on the tuna table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_generic_fishing_logs_syncState` ON `generic_fishing_logs` (`syncState`)")
        // Room's bookkeeping table. It is created here with the other tables and is not dropped by
        // dropAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the row with id 42 instead of adding a second one. On later
        // opens Room reads this stored hash and compares it with the delegate's identity hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8732f9029d533a5dbfbc268ae06f884')")
      }

      // Room calls this for a destructive reset and then calls createAllTables, so all rows are
      // lost. Only the six entity tables are dropped. The log table is dropped before its catch
      // table; with foreign keys on, dropping the parent first deletes its rows, and the cascade
      // clears the matching catch rows.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `voyages`")
        connection.execSQL("DROP TABLE IF EXISTS `vessel_profile_fields`")
        connection.execSQL("DROP TABLE IF EXISTS `dictionary_codes`")
        connection.execSQL("DROP TABLE IF EXISTS `tuna_longline_logs`")
        connection.execSQL("DROP TABLE IF EXISTS `tuna_catch_details`")
        connection.execSQL("DROP TABLE IF EXISTS `generic_fishing_logs`")
      }

      // SQLite keeps the foreign_keys setting per connection and starts with it off. Each opened
      // connection must therefore turn it on, or the cascade and reference checks on
      // tuna_catch_details are ignored. The invalidation tracker is then set up on the same
      // connection, so observers of these tables can be notified of writes.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step and removes FTS sync triggers through Room's helper before
      // the schema is changed.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit =
          dropFtsSyncTriggers(connection)

      // For each of the six tables in turn, this builds the expected columns, foreign keys and
      // indexes, reads the live definition from the connection and compares the two. It returns at
      // the first mismatch with a failing result whose message names the table and its entity
      // class and shows both definitions. It returns success only if all six tables match.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Maps column name to expected definition. Each Column takes the name, type affinity, a
        // not-null flag, a primary-key position (0 for non-key columns) and a default value; null
        // here means no default.
        val _columnsVoyages: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Position 1 marks id as the first and only primary-key column of voyages.
        _columnsVoyages.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // A not-null flag of false matches the nullable remoteId. Declaring it NOT NULL in the
        // table would fail this check.
        _columnsVoyages.put("remoteId", TableInfo.Column("remoteId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoyages.put("tripNumber", TableInfo.Column("tripNumber", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoyages.put("departureTime", TableInfo.Column("departureTime", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoyages.put("departurePort", TableInfo.Column("departurePort", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // INTEGER must match the type declared for departureTimeZone in createAllTables.
        _columnsVoyages.put("departureTimeZone", TableInfo.Column("departureTimeZone", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoyages.put("entryTime", TableInfo.Column("entryTime", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoyages.put("entryPort", TableInfo.Column("entryPort", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoyages.put("entryTimeZone", TableInfo.Column("entryTimeZone", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoyages.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoyages.put("syncState", TableInfo.Column("syncState", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoyages.put("updatedAtMillis", TableInfo.Column("updatedAtMillis", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // An empty set means the live table must declare no foreign keys at all.
        val _foreignKeysVoyages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVoyages: MutableSet<TableInfo.Index> = mutableSetOf()
        // The index is expected to be unique, on tripNumber in ascending order. A live index with
        // the same name but not unique fails validation.
        _indicesVoyages.add(TableInfo.Index("index_voyages_tripNumber", true,
            listOf("tripNumber"), listOf("ASC")))
        val _infoVoyages: TableInfo = TableInfo("voyages", _columnsVoyages, _foreignKeysVoyages,
            _indicesVoyages)
        // Reads the table's actual columns, foreign keys and indexes through the open connection.
        val _existingVoyages: TableInfo = TableInfo.read(connection, "voyages")
        // Compares the whole definition at once: columns, foreign keys and indexes must all agree.
        if (!_infoVoyages.equals(_existingVoyages)) {
          // The message is the table name, the entity class in parentheses, then Expected: with
          // the built definition and Found: with the live one.
          return RoomOpenDelegate.ValidationResult(false,
              """
              |voyages(com.priviren.fishery.alpha.core.data.VoyageEntity).
              | Expected:
              |""".trimMargin() + _infoVoyages + """
              |
              | Found:
              |""".trimMargin() + _existingVoyages)
        }
        // The expected definition for the vessel profile field table.
        val _columnsVesselProfileFields: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Key positions 1 and 2 describe the composite key in order: profileId first, then
        // fieldKey. Swapping the positions would no longer match PRIMARY KEY(profileId, fieldKey).
        _columnsVesselProfileFields.put("profileId", TableInfo.Column("profileId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVesselProfileFields.put("fieldKey", TableInfo.Column("fieldKey", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVesselProfileFields.put("fieldValue", TableInfo.Column("fieldValue", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVesselProfileFields: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // No indexes are expected, matching the table created without any.
        val _indicesVesselProfileFields: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVesselProfileFields: TableInfo = TableInfo("vessel_profile_fields",
            _columnsVesselProfileFields, _foreignKeysVesselProfileFields,
            _indicesVesselProfileFields)
        val _existingVesselProfileFields: TableInfo = TableInfo.read(connection,
            "vessel_profile_fields")
        if (!_infoVesselProfileFields.equals(_existingVesselProfileFields)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |vessel_profile_fields(com.priviren.fishery.alpha.core.data.VesselFieldEntity).
              | Expected:
              |""".trimMargin() + _infoVesselProfileFields + """
              |
              | Found:
              |""".trimMargin() + _existingVesselProfileFields)
        }
        // The expected definition for dictionary codes, keyed by (typeId, value) at positions 1
        // and 2.
        val _columnsDictionaryCodes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDictionaryCodes.put("typeId", TableInfo.Column("typeId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryCodes.put("value", TableInfo.Column("value", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryCodes.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryCodes.put("nameEn", TableInfo.Column("nameEn", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDictionaryCodes.put("className", TableInfo.Column("className", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // sortOrder is the only INTEGER column here.
        _columnsDictionaryCodes.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDictionaryCodes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDictionaryCodes: MutableSet<TableInfo.Index> = mutableSetOf()
        // The typeId index is expected to be non-unique, so many codes can share one typeId.
        _indicesDictionaryCodes.add(TableInfo.Index("index_dictionary_codes_typeId", false,
            listOf("typeId"), listOf("ASC")))
        val _infoDictionaryCodes: TableInfo = TableInfo("dictionary_codes", _columnsDictionaryCodes,
            _foreignKeysDictionaryCodes, _indicesDictionaryCodes)
        val _existingDictionaryCodes: TableInfo = TableInfo.read(connection, "dictionary_codes")
        if (!_infoDictionaryCodes.equals(_existingDictionaryCodes)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |dictionary_codes(com.priviren.fishery.alpha.core.data.DictionaryCodeEntity).
              | Expected:
              |""".trimMargin() + _infoDictionaryCodes + """
              |
              | Found:
              |""".trimMargin() + _existingDictionaryCodes)
        }
        // The expected definition for the tuna longline log table. Its column list must match
        // createAllTables entry for entry.
        val _columnsTunaLonglineLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTunaLonglineLogs.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // remoteId is the only column expected to allow null.
        _columnsTunaLonglineLogs.put("remoteId", TableInfo.Column("remoteId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("reportDate", TableInfo.Column("reportDate", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("logNumber", TableInfo.Column("logNumber", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("actionType", TableInfo.Column("actionType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("actionName", TableInfo.Column("actionName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("tripNumber", TableInfo.Column("tripNumber", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("captainName", TableInfo.Column("captainName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("timeType", TableInfo.Column("timeType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // timeZone is one of the two INTEGER columns; the other is updatedAtMillis.
        _columnsTunaLonglineLogs.put("timeZone", TableInfo.Column("timeZone", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("settingDate", TableInfo.Column("settingDate", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("settingTime", TableInfo.Column("settingTime", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The coordinate parts are stored as text and checked as TEXT.
        _columnsTunaLonglineLogs.put("settingLonDegrees",
            TableInfo.Column("settingLonDegrees", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("settingLonMinutes",
            TableInfo.Column("settingLonMinutes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("settingLonSeconds",
            TableInfo.Column("settingLonSeconds", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("settingLonDirection",
            TableInfo.Column("settingLonDirection", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("settingLatDegrees",
            TableInfo.Column("settingLatDegrees", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("settingLatMinutes",
            TableInfo.Column("settingLatMinutes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("settingLatSeconds",
            TableInfo.Column("settingLatSeconds", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("settingLatDirection",
            TableInfo.Column("settingLatDirection", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("haulingDate", TableInfo.Column("haulingDate", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("haulingTime", TableInfo.Column("haulingTime", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("haulingLonDegrees",
            TableInfo.Column("haulingLonDegrees", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("haulingLonMinutes",
            TableInfo.Column("haulingLonMinutes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("haulingLonSeconds",
            TableInfo.Column("haulingLonSeconds", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("haulingLonDirection",
            TableInfo.Column("haulingLonDirection", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("haulingLatDegrees",
            TableInfo.Column("haulingLatDegrees", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("haulingLatMinutes",
            TableInfo.Column("haulingLatMinutes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("haulingLatSeconds",
            TableInfo.Column("haulingLatSeconds", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("haulingLatDirection",
            TableInfo.Column("haulingLatDirection", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("hookCount", TableInfo.Column("hookCount", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("floatHookCount", TableInfo.Column("floatHookCount", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("branchlineLength", TableInfo.Column("branchlineLength",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("branchlineSpacing", TableInfo.Column("branchlineSpacing",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("floatLineLength", TableInfo.Column("floatLineLength", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("targetSpecies", TableInfo.Column("targetSpecies", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("bait", TableInfo.Column("bait", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("departurePort", TableInfo.Column("departurePort", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("weatherCode", TableInfo.Column("weatherCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("weatherName", TableInfo.Column("weatherName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("windPowerCode", TableInfo.Column("windPowerCode", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("windPowerName", TableInfo.Column("windPowerName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("waterTemperature",
            TableInfo.Column("waterTemperature", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("airTemperature", TableInfo.Column("airTemperature", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("transportVesselName",
            TableInfo.Column("transportVesselName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("remark", TableInfo.Column("remark", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("signaturePoints", TableInfo.Column("signaturePoints", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("syncState", TableInfo.Column("syncState", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("updatedAtMillis",
            TableInfo.Column("updatedAtMillis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("vesselId", TableInfo.Column("vesselId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("vesselName", TableInfo.Column("vesselName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("vesselOwner", TableInfo.Column("vesselOwner", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("imo", TableInfo.Column("imo", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("mmsi", TableInfo.Column("mmsi", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("vesselType", TableInfo.Column("vesselType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("fishingLicence", TableInfo.Column("fishingLicence", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("nationCerNo", TableInfo.Column("nationCerNo", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("callSign", TableInfo.Column("callSign", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("equipment", TableInfo.Column("equipment", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("appVersion", TableInfo.Column("appVersion", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("isUpdate", TableInfo.Column("isUpdate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("isCheck", TableInfo.Column("isCheck", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("reviewCode", TableInfo.Column("reviewCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaLonglineLogs.put("syncMessage", TableInfo.Column("syncMessage", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The log table is the parent of tuna_catch_details, so it declares no foreign keys of its
        // own.
        val _foreignKeysTunaLonglineLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTunaLonglineLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        // The reportDate and syncState indexes are both expected to be non-unique.
        _indicesTunaLonglineLogs.add(TableInfo.Index("index_tuna_longline_logs_reportDate", false,
            listOf("reportDate"), listOf("ASC")))
        _indicesTunaLonglineLogs.add(TableInfo.Index("index_tuna_longline_logs_syncState", false,
            listOf("syncState"), listOf("ASC")))
        val _infoTunaLonglineLogs: TableInfo = TableInfo("tuna_longline_logs",
            _columnsTunaLonglineLogs, _foreignKeysTunaLonglineLogs, _indicesTunaLonglineLogs)
        // Reads the live definition of the log table.
        val _existingTunaLonglineLogs: TableInfo = TableInfo.read(connection, "tuna_longline_logs")
        if (!_infoTunaLonglineLogs.equals(_existingTunaLonglineLogs)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |tuna_longline_logs(com.priviren.fishery.alpha.core.data.TunaLonglineEntity).
              | Expected:
              |""".trimMargin() + _infoTunaLonglineLogs + """
              |
              | Found:
              |""".trimMargin() + _existingTunaLonglineLogs)
        }
        // The expected definition for catch details, the only table with a foreign key.
        val _columnsTunaCatchDetails: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTunaCatchDetails.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // logId is not part of the primary key; position 0 leaves id as the only key column.
        _columnsTunaCatchDetails.put("logId", TableInfo.Column("logId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // position is the only INTEGER column in this table.
        _columnsTunaCatchDetails.put("position", TableInfo.Column("position", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("catchType", TableInfo.Column("catchType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("speciesCode", TableInfo.Column("speciesCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("speciesName", TableInfo.Column("speciesName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("otherFish", TableInfo.Column("otherFish", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("otherShark", TableInfo.Column("otherShark", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("retainedWeight", TableInfo.Column("retainedWeight", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("retainedNumber", TableInfo.Column("retainedNumber", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("retainedLength", TableInfo.Column("retainedLength", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("discardedWeight", TableInfo.Column("discardedWeight", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("discardedNumber", TableInfo.Column("discardedNumber", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("discardedLength", TableInfo.Column("discardedLength", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("deadDiscardWeight",
            TableInfo.Column("deadDiscardWeight", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("deadDiscardNumber",
            TableInfo.Column("deadDiscardNumber", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("deadDiscardLength",
            TableInfo.Column("deadDiscardLength", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("captureReason", TableInfo.Column("captureReason", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("deadCaptureReason",
            TableInfo.Column("deadCaptureReason", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("releaseMethod", TableInfo.Column("releaseMethod", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("deadReleaseMethod",
            TableInfo.Column("deadReleaseMethod", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("proportion", TableInfo.Column("proportion", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("totalWeight", TableInfo.Column("totalWeight", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("totalBags", TableInfo.Column("totalBags", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTunaCatchDetails.put("specificationName",
            TableInfo.Column("specificationName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Holds the single expected reference from catch details to their log.
        val _foreignKeysTunaCatchDetails: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are the referenced table, the action on delete, the action on update, the
        // child columns and the parent columns. CASCADE and NO ACTION must match the clauses used
        // in createAllTables.
        _foreignKeysTunaCatchDetails.add(TableInfo.ForeignKey("tuna_longline_logs", "CASCADE",
            "NO ACTION", listOf("logId"), listOf("id")))
        val _indicesTunaCatchDetails: MutableSet<TableInfo.Index> = mutableSetOf()
        // The logId index is expected to be non-unique, since one log can own many catch rows.
        _indicesTunaCatchDetails.add(TableInfo.Index("index_tuna_catch_details_logId", false,
            listOf("logId"), listOf("ASC")))
        val _infoTunaCatchDetails: TableInfo = TableInfo("tuna_catch_details",
            _columnsTunaCatchDetails, _foreignKeysTunaCatchDetails, _indicesTunaCatchDetails)
        // Reads the live definition, including the foreign key, of the catch table.
        val _existingTunaCatchDetails: TableInfo = TableInfo.read(connection, "tuna_catch_details")
        if (!_infoTunaCatchDetails.equals(_existingTunaCatchDetails)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |tuna_catch_details(com.priviren.fishery.alpha.core.data.TunaCatchEntity).
              | Expected:
              |""".trimMargin() + _infoTunaCatchDetails + """
              |
              | Found:
              |""".trimMargin() + _existingTunaCatchDetails)
        }
        // The expected definition for generic fishing logs, the last table checked.
        val _columnsGenericFishingLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGenericFishingLogs.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("reportDate", TableInfo.Column("reportDate", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("logNumber", TableInfo.Column("logNumber", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("activityType", TableInfo.Column("activityType", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("tripNumber", TableInfo.Column("tripNumber", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("captainName", TableInfo.Column("captainName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("departurePort", TableInfo.Column("departurePort", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("settingTime", TableInfo.Column("settingTime", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("settingLongitude", TableInfo.Column("settingLongitude",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("settingLatitude", TableInfo.Column("settingLatitude", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("haulingTime", TableInfo.Column("haulingTime", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("haulingLongitude",
            TableInfo.Column("haulingLongitude", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("haulingLatitude",
            TableInfo.Column("haulingLatitude", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("weather", TableInfo.Column("weather", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("windForce", TableInfo.Column("windForce", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("seaState", TableInfo.Column("seaState", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("waterTemperature",
            TableInfo.Column("waterTemperature", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("remark", TableInfo.Column("remark", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The JSON columns are plain TEXT to the schema; their contents are not checked here.
        _columnsGenericFishingLogs.put("specialistValuesJson",
            TableInfo.Column("specialistValuesJson", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("catchesJson", TableInfo.Column("catchesJson", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("signatureJson", TableInfo.Column("signatureJson", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // submitted, allowDuplicateUpdate, acknowledgeServerCheck and updatedAtMillis are the
        // INTEGER columns.
        _columnsGenericFishingLogs.put("submitted", TableInfo.Column("submitted", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("syncState", TableInfo.Column("syncState", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("reviewCode", TableInfo.Column("reviewCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("syncMessage", TableInfo.Column("syncMessage", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("allowDuplicateUpdate",
            TableInfo.Column("allowDuplicateUpdate", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("acknowledgeServerCheck",
            TableInfo.Column("acknowledgeServerCheck", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGenericFishingLogs.put("updatedAtMillis",
            TableInfo.Column("updatedAtMillis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGenericFishingLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGenericFishingLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        // Three non-unique indexes are expected: on type, on updatedAtMillis and on syncState.
        _indicesGenericFishingLogs.add(TableInfo.Index("index_generic_fishing_logs_type", false,
            listOf("type"), listOf("ASC")))
        _indicesGenericFishingLogs.add(TableInfo.Index("index_generic_fishing_logs_updatedAtMillis",
            false, listOf("updatedAtMillis"), listOf("ASC")))
        _indicesGenericFishingLogs.add(TableInfo.Index("index_generic_fishing_logs_syncState", false,
            listOf("syncState"), listOf("ASC")))
        val _infoGenericFishingLogs: TableInfo = TableInfo("generic_fishing_logs",
            _columnsGenericFishingLogs, _foreignKeysGenericFishingLogs, _indicesGenericFishingLogs)
        // Reads the live definition of the generic log table.
        val _existingGenericFishingLogs: TableInfo = TableInfo.read(connection,
            "generic_fishing_logs")
        if (!_infoGenericFishingLogs.equals(_existingGenericFishingLogs)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |generic_fishing_logs(com.priviren.fishery.alpha.core.data.GenericFishingLogEntity).
              | Expected:
              |""".trimMargin() + _infoGenericFishingLogs + """
              |
              | Found:
              |""".trimMargin() + _existingGenericFishingLogs)
        }
        // Reached only after all six tables matched, so the open continues.
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      // Nothing runs after the tables are first created, so a new database starts with no rows.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Nothing runs after migrations finish.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    // Room keeps this object and calls its hooks during every open.
    return _openDelegate
  }

  /**
   * Builds the tracker Room uses to notify observers when these tables change. The shadow-table
   * and view maps are empty because the schema has no FTS tables and no views. Only the six names
   * listed can be observed.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "voyages", "vessel_profile_fields",
        "dictionary_codes", "tuna_longline_logs", "tuna_catch_details", "generic_fishing_logs")
  }

  /**
   * Deletes every row from the six tables while keeping the tables themselves. The first argument,
   * true, tells Room the schema has foreign keys, so it handles the reference from catch details
   * to logs while clearing them in this order.
   */
  public override fun clearAllTables() {
    super.performClear(true, "voyages", "vessel_profile_fields", "dictionary_codes",
        "tuna_longline_logs", "tuna_catch_details", "generic_fishing_logs")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation requires. Room uses this
   * map to check that every required converter is available when the database is built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(VoyageDao::class, VoyageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VesselProfileDao::class, VesselProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DictionaryCodeDao::class, DictionaryCodeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TunaLonglineDao::class, TunaLonglineDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GenericFishingLogDao::class,
        GenericFishingLogDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, because no auto-migration specs are used.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no automatic migrations. Any path from an older version to version 8 must come from
   * migrations added when the database is built, or Room cannot upgrade the file.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the shared VoyageDao instance, building it on the first call.
   */
  public override fun voyageDao(): VoyageDao = _voyageDao.value

  /**
   * Returns the shared VesselProfileDao instance, building it on the first call.
   */
  public override fun vesselProfileDao(): VesselProfileDao = _vesselProfileDao.value

  /**
   * Returns the shared DictionaryCodeDao instance, building it on the first call.
   */
  public override fun dictionaryCodeDao(): DictionaryCodeDao = _dictionaryCodeDao.value

  /**
   * Returns the shared TunaLonglineDao instance, building it on the first call.
   */
  public override fun tunaLonglineDao(): TunaLonglineDao = _tunaLonglineDao.value

  /**
   * Returns the shared GenericFishingLogDao instance, building it on the first call; repeated
   * calls give the same object.
   */
  public override fun genericFishingLogDao(): GenericFishingLogDao = _genericFishingLogDao.value
}
