/*
 * Maps List_element_field objects to the LIST_ELEMENT_FIELD table for the greenDAO AbstractDao
 * base class. The bindValues overloads copy an entity into a statement by 1-based parameter index,
 * and the readEntity methods copy a cursor row back by 0-based column index plus offset. After an
 * insert, updateKeyAfterInsert writes the new row id into the entity, and getKey and hasKey then
 * report it. Properties, createTable, both bindValues overloads and both readEntity methods must
 * keep the same five-column order.
 */
package com.garlenor.threeclicks.daogenerator.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LIST_ELEMENT_FIELD".
*/
public class List_element_fieldDao extends AbstractDao<List_element_field, Long> {

    public static final String TABLENAME = "LIST_ELEMENT_FIELD";

    /**
     * Properties of entity List_element_field.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        // Ordinal = column index in createTable and readEntity; bind index = ordinal + 1.
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property List_element_id = new Property(4, Long.class, "list_element_id", false, "LIST_ELEMENT_ID");
    }

    public List_element_fieldDao(DaoConfig config) {
        super(config);
    }
    
    public List_element_fieldDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite makes it the row id and assigns one when it is
        // bound as NULL. LIST_ELEMENT_ID has no REFERENCES clause, so the schema itself does not
        // tie a field to an existing element.
        db.execSQL("CREATE TABLE " + constraint + "\"LIST_ELEMENT_FIELD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"VALUE\" TEXT," + // 2: value
                "\"TYPE\" INTEGER," + // 3: type
                "\"LIST_ELEMENT_ID\" INTEGER);"); // 4: list_element_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIST_ELEMENT_FIELD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, List_element_field entity) {
        // Clearing first resets every parameter to NULL. Fields below are bound only when
        // non-null, so without this a reused statement would carry the previous entity's values
        // into those columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        // The Integer type is widened to long for bindLong and read back with getInt, which is
        // lossless because it started as an int.
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }
 
        Long list_element_id = entity.getList_element_id();
        if (list_element_id != null) {
            stmt.bindLong(5, list_element_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, List_element_field entity) {
        // Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement;
        // the two must keep the same indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }
 
        Long list_element_id = entity.getList_element_id();
        if (list_element_id != null) {
            stmt.bindLong(5, list_element_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset: offset 0 gives column 0 (_id). A NULL id yields
        // null rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public List_element_field readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row, so the same code works
        // when these five columns follow others. Each isNull check keeps SQL NULL as Java null
        // instead of 0.
        List_element_field entity = new List_element_field( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // list_element_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, List_element_field entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // version. A NULL column sets the field to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setList_element_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(List_element_field entity, long rowId) {
        // rowId is the row id SQLite assigned, for example 7, which equals _id because _id is
        // INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(List_element_field entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(List_element_field entity) {
        // Unlike getKey, this dereferences entity, so it must not be given null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports that entities of this type can be changed after loading, which matches the
        // public setters used by the in-place readEntity.
        return true;
    }
    

}
