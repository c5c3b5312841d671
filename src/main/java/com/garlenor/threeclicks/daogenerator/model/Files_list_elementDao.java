/*
 * Maps Files_list_element objects to the nine-column FILES_LIST_ELEMENT table and answers one
 * relation query: all rows of a given note. bindValues writes each non-null field at its 1-based
 * column position. readEntity reads the same columns from a caller-given cursor offset, and
 * updateKeyAfterInsert stores the new row id back in the entity. The per-note query is built once,
 * on first use under this DAO's lock, and copied per thread before each run. The Property
 * ordinals, the DDL, the bind indices and the read offsets all follow one column order, so
 * changing one means changing all four.
 */
package com.garlenor.threeclicks.daogenerator.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "FILES_LIST_ELEMENT".
*/
public class Files_list_elementDao extends AbstractDao<Files_list_element, Long> {

    /**
     * The base configuration reads this to build statements, so it must match the quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "FILES_LIST_ELEMENT";

    /**
     * Properties of entity Files_list_element.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        // Ordinal = column index in createTable and readEntity; bind index = ordinal + 1.
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Display_name = new Property(1, String.class, "display_name", false, "DISPLAY_NAME");
        public final static Property File_name = new Property(2, String.class, "file_name", false, "FILE_NAME");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property Hash = new Property(4, String.class, "hash", false, "HASH");
        public final static Property File_size = new Property(5, Long.class, "file_size", false, "FILE_SIZE");
        /**
         * Downloading_status and Position are Integer in Java but sit in INTEGER columns. They are
         * bound through bindLong and read back with getInt.
         */
        public final static Property Downloading_status = new Property(6, Integer.class, "downloading_status", false, "DOWNLOADING_STATUS");
        public final static Property Position = new Property(7, Integer.class, "position", false, "POSITION");
        /**
         * NOTE_ID is the column that _queryNote_Files_list_elementList filters on.
         */
        public final static Property Note_id = new Property(8, Long.class, "note_id", false, "NOTE_ID");
    }

    /**
     * Null until the first call to _queryNote_Files_list_elementList, then reused. It is only
     * written while holding this DAO's monitor.
     */
    private Query<Files_list_element> note_Files_list_elementListQuery;

    public Files_list_elementDao(DaoConfig config) {
        super(config);
    }
    
    public Files_list_elementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no NOT NULL or foreign-key constraint, so every column but _id may hold NULL
        // and NOTE_ID is not checked against any other table. _id aliases the rowid, so an insert
        // without an id gets one from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"FILES_LIST_ELEMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DISPLAY_NAME\" TEXT," + // 1: display_name
                "\"FILE_NAME\" TEXT," + // 2: file_name
                "\"PATH\" TEXT," + // 3: path
                "\"HASH\" TEXT," + // 4: hash
                "\"FILE_SIZE\" INTEGER," + // 5: file_size
                "\"DOWNLOADING_STATUS\" INTEGER," + // 6: downloading_status
                "\"POSITION\" INTEGER," + // 7: position
                "\"NOTE_ID\" INTEGER);"); // 8: note_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILES_LIST_ELEMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Files_list_element entity) {
        // Statements are reused and null fields skip their bind. Clearing first makes those fields
        // bind as NULL instead of keeping the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The bind index is the Property ordinal plus 1, so id binds at 1 and note_id at 9.
            // For example, Path has ordinal 3 and binds at 4.
            stmt.bindLong(1, id);
        }
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(2, display_name);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(3, file_name);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(5, hash);
        }
 
        Long file_size = entity.getFile_size();
        if (file_size != null) {
            stmt.bindLong(6, file_size);
        }
 
        Integer downloading_status = entity.getDownloading_status();
        if (downloading_status != null) {
            // bindLong takes a long, so the Integer is unboxed and widened without loss.
            stmt.bindLong(7, downloading_status);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(8, position);
        }
 
        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(9, note_id);
        }
    }

    /**
     * The same binding for Android's SQLiteStatement. Both overloads must bind the same fields at
     * the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Files_list_element entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(2, display_name);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(3, file_name);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(5, hash);
        }
 
        Long file_size = entity.getFile_size();
        if (file_size != null) {
            stmt.bindLong(6, file_size);
        }
 
        Integer downloading_status = entity.getDownloading_status();
        if (downloading_status != null) {
            stmt.bindLong(7, downloading_status);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(8, position);
        }
 
        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(9, note_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column of _id, and the other eight columns follow it in Properties
        // order.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Files_list_element readEntity(Cursor cursor, int offset) {
        // Columns are read from offset upward in Properties order. With offset 0 they are columns
        // 0 to 8, and with offset 9 they are columns 9 to 17. A NULL column yields null, not 0.
        Files_list_element entity = new Files_list_element( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // display_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // file_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hash
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // file_size
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // downloading_status
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // position
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // note_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Files_list_element entity, int offset) {
        // Overwrites every field of the given object, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDisplay_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHash(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFile_size(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDownloading_status(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPosition(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setNote_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Files_list_element entity, long rowId) {
        // rowId equals _id because that column aliases the rowid. Storing it lets later updates
        // and deletes find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Files_list_element entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Files_list_element entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets the base DAO update existing rows of this table.
        return true;
    }
    
    /** Internal query to resolve the "files_list_elementList" to-many relationship of Note. */
    public List<Files_list_element> _queryNote_Files_list_elementList(Long note_id) {
        // The check and the build happen under one lock, so two threads cannot each build and
        // store their own query.
        synchronized (this) {
            if (note_Files_list_elementListQuery == null) {
                QueryBuilder<Files_list_element> queryBuilder = queryBuilder();
                // eq(null) only fixes the shape of the WHERE clause, with one parameter.
                // setParameter replaces that value before every run.
                queryBuilder.where(Properties.Note_id.eq(null));
                note_Files_list_elementListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for the calling thread, so setting its parameter does
        // not disturb another thread using the same cached query.
        Query<Files_list_element> query = note_Files_list_elementListQuery.forCurrentThread();
        // Parameter 0 is the only one, the NOTE_ID condition. A null note_id binds NULL, and
        // NOTE_ID = NULL matches no row, so the result is an empty list.
        query.setParameter(0, note_id);
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them, not
        // sorted by position.
        return query.list();
    }

}
