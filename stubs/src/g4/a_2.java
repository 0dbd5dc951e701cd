package g4;

import androidx.room.migration.AutoMigrationSpec;

/** Hands on to androidx.room.migration.AutoMigrationSpec. */
public interface a_2 extends AutoMigrationSpec {
}
