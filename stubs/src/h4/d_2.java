package h4;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Hands on to androidx.room.util.TableInfo, its Column (a_2) and Index (d_3). */
public final class d_2 {
    public final TableInfo info;

    private d_2(TableInfo info) {
        this.info = info;
    }

    @SuppressWarnings("unchecked")
    public d_2(String name, Map<String, d_2.a_2> columns, Set foreignKeys, Set<d_3> indices) {
        Map<String, TableInfo.Column> tableColumns = new HashMap<>();
        for (Map.Entry<String, d_2.a_2> column : columns.entrySet()) {
            tableColumns.put(column.getKey(), column.getValue().column);
        }
        Set<TableInfo.Index> tableIndices = new HashSet<>();
        for (d_3 index : indices) {
            tableIndices.add(index.index);
        }
        this.info = new TableInfo(name, tableColumns, (Set<TableInfo.ForeignKey>) foreignKeys, tableIndices);
    }

    public static d_2 a(k4.a_2 db, String name) {
        return new d_2(TableInfo.read(db.database, name));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && info.equals(((d_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class d_3 {
        public final TableInfo.Index index;

        public d_3(String name, boolean unique, List<String> columns, List<String> orders) {
            this.index = new TableInfo.Index(name, unique, columns, orders);
        }
    }
}
