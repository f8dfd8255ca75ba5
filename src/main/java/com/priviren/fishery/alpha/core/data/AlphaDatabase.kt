/*
 * Defines the app's Room database over six entity tables, hands out one shared instance per
 * process, and carries the schema migrations from version 1 up to 8. Callers get the database
 * through get(context) and then reach a table through one of the DAO accessors. When Room opens a
 * file written at an older version, it runs the registered migrations one after another. The chain
 * must end at the version declared in the annotation. These migrations only add tables, indexes
 * and columns or fill in values, so existing rows are kept.
 */
package com.priviren.fishery.alpha.core.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Raising version without adding a Migration that reaches the new number to the builder below
 * makes opening an older file fail, because no destructive fallback is set up. exportSchema writes
 * each version's schema to JSON when the build sets a schema location.
 */
@Database(
    entities = [
        VesselFieldEntity::class,
        VoyageEntity::class,
        DictionaryCodeEntity::class,
        TunaLonglineEntity::class,
        TunaCatchEntity::class,
        GenericFishingLogEntity::class,
    ],
    version = 8,
    exportSchema = true,
)
/**
 * Room generates the concrete subclass, and each abstract accessor returns the DAO for its tables
 * on this shared instance.
 */
abstract class AlphaDatabase : RoomDatabase() {
    abstract fun voyageDao(): VoyageDao
    abstract fun vesselProfileDao(): VesselProfileDao
    abstract fun dictionaryCodeDao(): DictionaryCodeDao
    abstract fun tunaLonglineDao(): TunaLonglineDao
    abstract fun genericFishingLogDao(): GenericFishingLogDao

    companion object {
        @Volatile
        private var instance: AlphaDatabase? = null

        /**
         * Double-checked locking: the first check skips the lock once an instance exists. The
         * second check, inside synchronized, stops two threads that both saw null from building
         * two databases on the same file. The application context is used so the singleton does
         * not keep an Activity alive.
         */
        fun get(context: Context): AlphaDatabase {
            return instance ?: synchronized(this) {
                // The result is stored in instance before it is returned, so later calls take the
                // fast path; build() does not open the file itself, as Room opens it on first use.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AlphaDatabase::class.java,
                    "pelagic-alpha.db",
                ).addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
                    MIGRATION_7_8,
                ).build().also { instance = it }
            }
        }

        /**
         * v2: the composite primary key allows one value per (profileId, fieldKey) pair, so a
         * second write for the same pair conflicts instead of adding a row.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `vessel_profile_fields` (" +
                        "`profileId` TEXT NOT NULL, " +
                        "`fieldKey` TEXT NOT NULL, " +
                        "`fieldValue` TEXT NOT NULL, " +
                        "PRIMARY KEY(`profileId`, `fieldKey`)" +
                        ")"
                )
            }
        }

        // v3: dictionary codes.
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `dictionary_codes` (" +
                        "`typeId` TEXT NOT NULL, " +
                        "`value` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`nameEn` TEXT NOT NULL, " +
                        "`className` TEXT NOT NULL, " +
                        "PRIMARY KEY(`typeId`, `value`)" +
                        ")"
                )
                // After migrating, Room checks the schema against the entity definitions, so this
                // index name and column must match what the entity declares or opening fails.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_dictionary_codes_typeId` ON `dictionary_codes` (`typeId`)")
            }
        }

        // v4: tuna longline logs and their catch details.
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            // Setting and hauling positions are each split into degree, minute, second and
            // direction text columns. Only timeZone and updatedAtMillis are integers, and remoteId
            // is the one nullable column.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tuna_longline_logs` (" +
                        "`id` TEXT NOT NULL, `remoteId` TEXT, `reportDate` TEXT NOT NULL, " +
                        "`logNumber` TEXT NOT NULL, `actionType` TEXT NOT NULL, `actionName` TEXT NOT NULL, " +
                        "`tripNumber` TEXT NOT NULL, `captainName` TEXT NOT NULL, `timeType` TEXT NOT NULL, " +
                        "`timeZone` INTEGER NOT NULL, `settingDate` TEXT NOT NULL, `settingTime` TEXT NOT NULL, " +
                        "`settingLonDegrees` TEXT NOT NULL, `settingLonMinutes` TEXT NOT NULL, " +
                        "`settingLonSeconds` TEXT NOT NULL, `settingLonDirection` TEXT NOT NULL, " +
                        "`settingLatDegrees` TEXT NOT NULL, `settingLatMinutes` TEXT NOT NULL, " +
                        "`settingLatSeconds` TEXT NOT NULL, `settingLatDirection` TEXT NOT NULL, " +
                        "`haulingDate` TEXT NOT NULL, `haulingTime` TEXT NOT NULL, " +
                        "`haulingLonDegrees` TEXT NOT NULL, `haulingLonMinutes` TEXT NOT NULL, " +
                        "`haulingLonSeconds` TEXT NOT NULL, `haulingLonDirection` TEXT NOT NULL, " +
                        "`haulingLatDegrees` TEXT NOT NULL, `haulingLatMinutes` TEXT NOT NULL, " +
                        "`haulingLatSeconds` TEXT NOT NULL, `haulingLatDirection` TEXT NOT NULL, " +
                        "`hookCount` TEXT NOT NULL, `floatHookCount` TEXT NOT NULL, " +
                        "`branchlineLength` TEXT NOT NULL, `branchlineSpacing` TEXT NOT NULL, " +
                        "`floatLineLength` TEXT NOT NULL, `targetSpecies` TEXT NOT NULL, " +
                        "`bait` TEXT NOT NULL, `departurePort` TEXT NOT NULL, " +
                        "`weatherCode` TEXT NOT NULL, `weatherName` TEXT NOT NULL, " +
                        "`windPowerCode` TEXT NOT NULL, `windPowerName` TEXT NOT NULL, " +
                        "`waterTemperature` TEXT NOT NULL, `airTemperature` TEXT NOT NULL, " +
                        "`transportVesselName` TEXT NOT NULL, `remark` TEXT NOT NULL, " +
                        "`signaturePoints` TEXT NOT NULL, `syncState` TEXT NOT NULL, " +
                        "`updatedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`)" +
                        ")",
                )
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_tuna_longline_logs_reportDate` ON `tuna_longline_logs` (`reportDate`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_tuna_longline_logs_syncState` ON `tuna_longline_logs` (`syncState`)")
                // Catch rows point at their log through logId, and ON DELETE CASCADE removes a
                // log's catch rows with it when SQLite foreign-key enforcement is on.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tuna_catch_details` (" +
                        "`id` TEXT NOT NULL, `logId` TEXT NOT NULL, `position` INTEGER NOT NULL, " +
                        "`catchType` TEXT NOT NULL, `speciesCode` TEXT NOT NULL, `speciesName` TEXT NOT NULL, " +
                        "`otherFish` TEXT NOT NULL, `otherShark` TEXT NOT NULL, " +
                        "`retainedWeight` TEXT NOT NULL, `retainedNumber` TEXT NOT NULL, `retainedLength` TEXT NOT NULL, " +
                        "`discardedWeight` TEXT NOT NULL, `discardedNumber` TEXT NOT NULL, `discardedLength` TEXT NOT NULL, " +
                        "`deadDiscardWeight` TEXT NOT NULL, `deadDiscardNumber` TEXT NOT NULL, `deadDiscardLength` TEXT NOT NULL, " +
                        "`captureReason` TEXT NOT NULL, `deadCaptureReason` TEXT NOT NULL, " +
                        "`releaseMethod` TEXT NOT NULL, `deadReleaseMethod` TEXT NOT NULL, " +
                        "`proportion` TEXT NOT NULL, `totalWeight` TEXT NOT NULL, `totalBags` TEXT NOT NULL, " +
                        "`specificationName` TEXT NOT NULL, PRIMARY KEY(`id`), " +
                        "FOREIGN KEY(`logId`) REFERENCES `tuna_longline_logs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                        ")",
                )
                // The logId index lets the foreign-key check on a parent delete, and per-log
                // lookups, avoid scanning the whole catch table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_tuna_catch_details_logId` ON `tuna_catch_details` (`logId`)")
            }
        }

        // v5: vessel identity and upload-state columns on tuna longline logs. New columns get a
        // '' default so existing rows stay valid.
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            // SQLite's ALTER TABLE adds one column per statement, hence the loop. A NOT NULL
            // column can only be added to a table with rows if it has a non-null default, which is
            // why '' is used. For the 15 names below this runs 15 statements, and a name that
            // already exists makes its statement fail.
            override fun migrate(db: SupportSQLiteDatabase) {
                listOf(
                    "vesselId", "vesselName", "vesselOwner", "imo", "mmsi", "vesselType",
                    "fishingLicence", "nationCerNo", "callSign", "equipment", "appVersion",
                    "isUpdate", "isCheck", "reviewCode", "syncMessage",
                ).forEach { column ->
                    db.execSQL("ALTER TABLE `tuna_longline_logs` ADD COLUMN `$column` TEXT NOT NULL DEFAULT ''")
                }
            }
        }

        // v6: generic fishing logs; specialist values, catches and signature are stored as JSON.
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            // Text columns hold catches, specialist values and signature, so SQL cannot query
            // inside them. Unlike the tuna table, each position is a single text column, and
            // submitted is stored as the integer 0 or 1.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `generic_fishing_logs` (" +
                        "`id` TEXT NOT NULL, `type` TEXT NOT NULL, `reportDate` TEXT NOT NULL, " +
                        "`logNumber` TEXT NOT NULL, `activityType` TEXT NOT NULL, `tripNumber` TEXT NOT NULL, " +
                        "`captainName` TEXT NOT NULL, `departurePort` TEXT NOT NULL, " +
                        "`settingTime` TEXT NOT NULL, `settingLongitude` TEXT NOT NULL, `settingLatitude` TEXT NOT NULL, " +
                        "`haulingTime` TEXT NOT NULL, `haulingLongitude` TEXT NOT NULL, `haulingLatitude` TEXT NOT NULL, " +
                        "`weather` TEXT NOT NULL, `windForce` TEXT NOT NULL, `seaState` TEXT NOT NULL, " +
                        "`waterTemperature` TEXT NOT NULL, `remark` TEXT NOT NULL, " +
                        "`specialistValuesJson` TEXT NOT NULL, `catchesJson` TEXT NOT NULL, " +
                        "`signatureJson` TEXT NOT NULL, `submitted` INTEGER NOT NULL, " +
                        "`updatedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`)" +
                        ")",
                )
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_generic_fishing_logs_type` ON `generic_fishing_logs` (`type`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_generic_fishing_logs_updatedAtMillis` ON `generic_fishing_logs` (`updatedAtMillis`)")
            }
        }

        // v7: sync state for generic logs; already submitted logs become pending uploads.
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The default fills existing rows with LOCAL_ONLY. The UPDATE below then promotes
                // only submitted rows, so it must run after this column exists.
                db.execSQL("ALTER TABLE `generic_fishing_logs` ADD COLUMN `syncState` TEXT NOT NULL DEFAULT 'LOCAL_ONLY'")
                db.execSQL("ALTER TABLE `generic_fishing_logs` ADD COLUMN `reviewCode` TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE `generic_fishing_logs` ADD COLUMN `syncMessage` TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE `generic_fishing_logs` ADD COLUMN `allowDuplicateUpdate` INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE `generic_fishing_logs` ADD COLUMN `acknowledgeServerCheck` INTEGER NOT NULL DEFAULT 0")
                // Example: rows with submitted 1 and 0 end as PENDING_UPLOAD and LOCAL_ONLY.
                db.execSQL("UPDATE `generic_fishing_logs` SET `syncState` = 'PENDING_UPLOAD' WHERE `submitted` = 1")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_generic_fishing_logs_syncState` ON `generic_fishing_logs` (`syncState`)")
            }
        }

        // v8: dictionary codes keep their stored order via rowid.
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The new column starts at 0 on every row and is then copied from SQLite's
                // implicit rowid, so rows with rowid 1, 2, 3 get sortOrder 1, 2, 3. This ALTER
                // must come first because the UPDATE names the column.
                db.execSQL("ALTER TABLE `dictionary_codes` ADD COLUMN `sortOrder` INTEGER NOT NULL DEFAULT 0")
                db.execSQL("UPDATE `dictionary_codes` SET `sortOrder` = rowid")
            }
        }
    }
}
