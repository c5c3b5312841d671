/*
 * Maps Search_root objects to the SEARCH_ROOT table: createTable and dropTable manage the schema,
 * bindValues writes fields to statement positions 1 to 3, readEntity reads cursor columns offset+0
 * to offset+2, and updateKeyAfterInsert copies the new row id back. _queryNote_Search_rootList
 * builds one shared NOTE_ID query lazily and reuses it per thread to load a note's rows. Column
 * order must stay the same across Properties, createTable, both bindValues and both readEntity
 * methods.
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
 * DAO for table "SEARCH_ROOT".
*/
public class Search_rootDao extends AbstractDao<Search_root, Long> {

    public static final String TABLENAME = "SEARCH_ROOT";

    /**
     * Properties of entity Search_root.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        // Ordinal = column index in createTable and readEntity; bind index = ordinal + 1.
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Search_root_id = new Property(1, Long.class, "search_root_id", false, "SEARCH_ROOT_ID");
        public final static Property Note_id = new Property(2, Long.class, "note_id", false, "NOTE_ID");
    }

    /**
     * Built once, on the first call to _queryNote_Search_rootList, and reused by all later calls.
     */
    private Query<Search_root> note_Search_rootListQuery;

    public Search_rootDao(DaoConfig config) {
        super(config);
    }
    
    public Search_rootDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SEARCH_ROOT", so
        // running it on an existing database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_ROOT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SEARCH_ROOT_ID\" INTEGER," + // 1: search_root_id
                "\"NOTE_ID\" INTEGER);"); // 2: note_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_ROOT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Search_root entity) {
        // Clearing first matters because null fields are skipped rather than bound; cleared slots
        // are NULL, so a reused statement cannot carry the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so on insert SQLite assigns the INTEGER PRIMARY KEY
            // itself.
            stmt.bindLong(1, id);
        }
 
        Long search_root_id = entity.getSearch_root_id();
        if (search_root_id != null) {
            stmt.bindLong(2, search_root_id);
        }
 
        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(3, note_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Search_root entity) {
        // Same binding for the Android SQLiteStatement variant; both overloads must keep identical
        // positions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long search_root_id = entity.getSearch_root_id();
        if (search_root_id != null) {
            stmt.bindLong(2, search_root_id);
        }
 
        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(3, note_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity start partway through a row; with offset 3 the key comes from
        // column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Search_root readEntity(Cursor cursor, int offset) {
        Search_root entity = new Search_root( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // search_root_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // note_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Search_root entity, int offset) {
        // Every field is overwritten, nulls included, so a refresh clears values that are NULL in
        // the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearch_root_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNote_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Search_root entity, long rowId) {
        // The database row id becomes the entity id; an entity inserted with a null id that lands
        // in row 7 then returns 7 from getId.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Search_root entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Search_root entity) {
        // False for entities not yet inserted, whose id is still null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "search_rootList" to-many relationship of Note. */
    public List<Search_root> _queryNote_Search_rootList(Long note_id) {
        // Building inside the lock ensures concurrent first calls create only one Query.
        synchronized (this) {
            if (note_Search_rootListQuery == null) {
                QueryBuilder<Search_root> queryBuilder = queryBuilder();
                // eq(null) creates parameter slot 0, which is filled for each call below.
                queryBuilder.where(Properties.Note_id.eq(null));
                note_Search_rootListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread instance, so setting the parameter here does not
        // race with other threads using the shared query.
        Query<Search_root> query = note_Search_rootListQuery.forCurrentThread();
        // A null note_id binds NULL, and NOTE_ID = NULL never matches in SQL, so the list comes
        // back empty.
        query.setParameter(0, note_id);
        return query.list();
    }

}
