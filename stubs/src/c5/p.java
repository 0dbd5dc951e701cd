// Obfuscated name of WorkManager's WorkSpecDao (androidx.work.impl.model.WorkSpecDao): the one read
// called, i(id), answering the spec wrapped as o_2.
package c5;

public interface p {
    o_2 i(String id);
}
