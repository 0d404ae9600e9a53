package life.ongo.android.app.session;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room applies these in sequence to bring an older database up to version 6. Each statement must
 * leave the table matching its entity, or Room's schema check fails when the database opens.
 */
public final class SessionMigrations {

    /**
     * This migration adds the type column to the OGActivityLog entity.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The column is nullable and has no default, so existing rows read NULL for type.
            database.execSQL("ALTER TABLE OGActivityLog ADD COLUMN type TEXT");
        }
    };

    /**
     * This migration adds the SessionDownload table.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS lets this succeed when the table is already there.
            database.execSQL("CREATE TABLE IF NOT EXISTS `SessionDownload` (`sessionId` TEXT NOT NULL, `isSingle` INTEGER NOT NULL, `coverUrl` TEXT, `title` TEXT NOT NULL, `state` INTEGER NOT NULL, `progress` REAL NOT NULL, `sessionFileSize` INTEGER, `downloadDate` TEXT NOT NULL, PRIMARY KEY(`sessionId`))");
        }
    };

    /**
     * This migration adds the `group` column to the OGActivityLog entity.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The name is backquoted because GROUP is an SQL keyword.
            database.execSQL("ALTER TABLE OGActivityLog ADD COLUMN `group` TEXT");
        }
    };

    /**
     * This migration adds the `summaryJson` and `elapsedTime` columns to the OGSessionComplete entity.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE OGSessionComplete ADD COLUMN `summaryJson` TEXT");
            database.execSQL("ALTER TABLE OGSessionComplete ADD COLUMN `elapsedTime` REAL");
        }
    };

    /**
     * This migration adds the 'allowSpeechSynthesis' column to the OGSession entity.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE OGSession ADD COLUMN `allowSpeechSynthesis` INTEGER");
        }
    };
}
