/*
 * Maps Live_search_list_element objects to the LIVE_SEARCH_LIST_ELEMENT table for the greenDAO
 * AbstractDao base class, and serves the query that lists the elements belonging to one note.
 * bindValues copies an entity into a statement by 1-based parameter index, and readEntity copies a
 * cursor row back by 0-based column index plus offset. Properties, createTable and both overloads
 * of each must therefore keep the same three-column order. The note query is built once, cached in
 * a field and reused for every note id.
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
 * DAO for table "LIVE_SEARCH_LIST_ELEMENT".
*/
public class Live_search_list_elementDao extends AbstractDao<Live_search_list_element, Long> {

    public static final String TABLENAME = "LIVE_SEARCH_LIST_ELEMENT";

    /**
     * Properties of entity Live_search_list_element.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        // Ordinal = column index in createTable and readEntity; bind index = ordinal + 1.
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Note_id = new Property(2, Long.class, "note_id", false, "NOTE_ID");
    }

    /**
     * Cached query for _queryNote_Live_search_list_elementList. It is null until the first call
     * builds it, then shared by all later calls and threads.
     */
    private Query<Live_search_list_element> note_Live_search_list_elementListQuery;

    public Live_search_list_elementDao(DaoConfig config) {
        super(config);
    }
    
    public Live_search_list_elementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOTE_ID is a plain INTEGER without a REFERENCES clause, so the schema does not check
        // that the note exists.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_SEARCH_LIST_ELEMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NOTE_ID\" INTEGER);"); // 2: note_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_SEARCH_LIST_ELEMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Live_search_list_element entity) {
        // Resets every parameter to NULL so that null fields, which are skipped below, do not keep
        // a previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(3, note_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Live_search_list_element entity) {
        // Mirror of the DatabaseStatement overload for a plain Android SQLiteStatement; the two
        // must bind the same indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(3, note_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Live_search_list_element readEntity(Cursor cursor, int offset) {
        // offset points at this entity's first column: offset 0 reads columns 0 to 2, and offset 4
        // reads columns 4 to 6.
        Live_search_list_element entity = new Live_search_list_element( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // note_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Live_search_list_element entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNote_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Live_search_list_element entity, long rowId) {
        // Copies the SQLite-assigned row id, the same value as _id, into the entity so that later
        // updates and deletes can find it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Live_search_list_element entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Live_search_list_element entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "live_search_list_elementList" to-many relationship of Note. */
    public List<Live_search_list_element> _queryNote_Live_search_list_elementList(Long note_id) {
        // Locks only the lazy build, so two threads calling at once cannot both build the query
        // and overwrite the cached one.
        synchronized (this) {
            if (note_Live_search_list_elementListQuery == null) {
                QueryBuilder<Live_search_list_element> queryBuilder = queryBuilder();
                // eq(null) creates the NOTE_ID = ? condition with a placeholder at parameter index
                // 0, which setParameter fills on each call.
                queryBuilder.where(Properties.Note_id.eq(null));
                note_Live_search_list_elementListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the cached query, so setting its
        // parameter does not change a copy in use by another thread.
        Query<Live_search_list_element> query = note_Live_search_list_elementListQuery.forCurrentThread();
        query.setParameter(0, note_id);
        // For note_id 5 this runs the query with NOTE_ID = 5 and returns every matching element,
        // or an empty list when none match.
        return query.list();
    }

}
