/*
 * Maps Survey_answer objects to SURVEY_ANSWER rows for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema. The bindValues pair turns an entity into statement parameters for
 * inserts and updates, and the readEntity pair turns a cursor row back into one. The column order
 * is the same in the table, the Properties ordinals, the bind indexes and the cursor offsets, so a
 * new column must be added at the same position in all of them. updateKeyAfterInsert writes the
 * new row id back into the entity, and _queryNote_Survey_answerList serves a note's list of
 * answers through one lazily built query.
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
 * DAO for table "SURVEY_ANSWER".
*/
public class Survey_answerDao extends AbstractDao<Survey_answer, Long> {

    public static final String TABLENAME = "SURVEY_ANSWER";

    /**
     * Properties of entity Survey_answer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        // Ordinal = column index in createTable and readEntity; bind index = ordinal + 1.
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Answer_id = new Property(1, Integer.class, "answer_id", false, "ANSWER_ID");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property Result = new Property(3, Integer.class, "result", false, "RESULT");
        public final static Property Note_id = new Property(4, Long.class, "note_id", false, "NOTE_ID");
    }

    /**
     * Built on the first call of _queryNote_Survey_answerList and then reused; access is guarded
     * by synchronizing on this DAO.
     */
    private Query<Survey_answer> note_Survey_answerListQuery;

    public Survey_answerDao(DaoConfig config) {
        super(config);
    }
    
    public Survey_answerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SURVEY_ANSWER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ANSWER_ID\" INTEGER," + // 1: answer_id
                "\"TEXT\" TEXT," + // 2: text
                "\"RESULT\" INTEGER," + // 3: result
                "\"NOTE_ID\" INTEGER);"); // 4: note_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SURVEY_ANSWER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Survey_answer entity) {
        // The statement is reused between entities, so old values are cleared first; a null field
        // is then left unbound and is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer answer_id = entity.getAnswer_id();
        if (answer_id != null) {
            // Integer columns are bound through bindLong, which widens the value without loss.
            stmt.bindLong(2, answer_id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        Integer result = entity.getResult();
        if (result != null) {
            stmt.bindLong(4, result);
        }
 
        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(5, note_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Survey_answer entity) {
        // Same binding as the DatabaseStatement overload above, for the raw SQLite statement that
        // greenDAO may pass instead; both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer answer_id = entity.getAnswer_id();
        if (answer_id != null) {
            stmt.bindLong(2, answer_id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        Integer result = entity.getResult();
        if (result != null) {
            stmt.bindLong(4, result);
        }
 
        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(5, note_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which is 0 for a plain
        // query and later when the columns follow another table's in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Survey_answer readEntity(Cursor cursor, int offset) {
        // Argument order must follow the constructor: id, answer_id, text, result, note_id.
        Survey_answer entity = new Survey_answer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // answer_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // result
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // note_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Survey_answer entity, int offset) {
        // Fills an existing object instead of making a new one; a NULL column sets the field to
        // null, overwriting any earlier value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnswer_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResult(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setNote_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Survey_answer entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, which SQLite treats as the row id, so the insert's rowId
        // is the new key; for example, inserting into an empty table gives id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Survey_answer entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Survey_answer entity) {
        // Unlike getKey, this dereferences entity without a null check, so the caller must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "survey_answerList" to-many relationship of Note. */
    public List<Survey_answer> _queryNote_Survey_answerList(Long note_id) {
        // The lock only covers building the shared query, so two first calls cannot both build and
        // assign it.
        synchronized (this) {
            if (note_Survey_answerListQuery == null) {
                QueryBuilder<Survey_answer> queryBuilder = queryBuilder();
                // null is a placeholder that setParameter(0, ...) replaces on every call.
                queryBuilder.where(Properties.Note_id.eq(null));
                note_Survey_answerListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter cannot race
        // with another thread using the same cached query; for example, passing 7 lists the rows
        // whose NOTE_ID is 7.
        Query<Survey_answer> query = note_Survey_answerListQuery.forCurrentThread();
        query.setParameter(0, note_id);
        return query.list();
    }

}
