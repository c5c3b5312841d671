/*
 * Maps Answer entities to and from the ANSWER table for greenDAO. The Properties ordinals fix each
 * column's position. bindValues binds fields at ordinal + 1 for writes, and readEntity reads them
 * at offset + ordinal from a cursor. After an insert, updateKeyAfterInsert copies the new row id
 * into the entity. _queryNote_AnswerList builds a query for one note's answers once, then reuses
 * it with a new parameter on each call.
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
 * DAO for table "ANSWER".
*/
public class AnswerDao extends AbstractDao<Answer, Long> {

    /**
     * The unquoted table name, the same one that createTable and dropTable use.
     */
    public static final String TABLENAME = "ANSWER";

    /**
     * Properties of entity Answer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The id is the primary key, stored in column "_id". Every other property maps to an
         * upper-case column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property Min = new Property(2, Double.class, "min", false, "MIN");
        public final static Property Max = new Property(3, Double.class, "max", false, "MAX");
        public final static Property Color = new Property(4, String.class, "color", false, "COLOR");
        public final static Property Note_id = new Property(5, Long.class, "note_id", false, "NOTE_ID");
    }

    /**
     * Built lazily on the first call to _queryNote_AnswerList and shared by later calls.
     */
    private Query<Answer> note_AnswerListQuery;

    public AnswerDao(DaoConfig config) {
        super(config);
    }
    
    public AnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEXT\" TEXT," + // 1: text
                "\"MIN\" REAL," + // 2: min
                "\"MAX\" REAL," + // 3: max
                "\"COLOR\" TEXT," + // 4: color
                "\"NOTE_ID\" INTEGER);"); // 5: note_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Answer entity) {
        // Clearing first means a null field leaves its parameter unbound. The statement may be
        // reused, so this keeps a value from a previous entity out of the column, and the column
        // gets NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes start at 1, so each is the property ordinal plus one.
            stmt.bindLong(1, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        Double min = entity.getMin();
        if (min != null) {
            stmt.bindDouble(3, min);
        }
 
        Double max = entity.getMax();
        if (max != null) {
            stmt.bindDouble(4, max);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }
 
        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(6, note_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Answer entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        Double min = entity.getMin();
        if (min != null) {
            stmt.bindDouble(3, min);
        }
 
        Double max = entity.getMax();
        if (max != null) {
            stmt.bindDouble(4, max);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }
 
        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(6, note_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Answer readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so a NULL becomes a null wrapper
        // rather than 0 or 0.0.
        Answer entity = new Answer(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // min
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // max
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // color
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // note_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Answer entity, int offset) {
        // Fills an existing entity with the same column order as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMin(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setMax(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNote_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Answer entity, long rowId) {
        // Stores the SQLite rowid, which for an INTEGER PRIMARY KEY column is the _id value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Answer entity) {
        // A null entity has no key, so null is returned instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Answer entity) {
        // An entity without an id is taken as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update rows for existing entities.
        return true;
    }
    
    /** Internal query to load the answers belonging to a Note. */
    public List<Answer> _queryNote_AnswerList(Long note_id) {
        // The lock covers only the lazy build, so concurrent first calls create the query once.
        synchronized (this) {
            if (note_AnswerListQuery == null) {
                QueryBuilder<Answer> queryBuilder = queryBuilder();
                // eq(null) is only a placeholder. Each call replaces it through setParameter(0,
                // ...).
                queryBuilder.where(Properties.Note_id.eq(null));
                note_AnswerListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for this thread, so setting its parameter does
        // not affect calls on other threads.
        Query<Answer> query = note_AnswerListQuery.forCurrentThread();
        // Parameter 0 is the Note_id condition, the only where clause.
        query.setParameter(0, note_id);
        return query.list();
    }

}
