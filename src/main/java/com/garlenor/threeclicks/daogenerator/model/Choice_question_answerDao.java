/*
 * Maps Choice_question_answer entities to and from the CHOICE_QUESTION_ANSWER table for greenDAO.
 * The Properties ordinals give the column order. bindValues writes each field at ordinal + 1, and
 * readEntity reads it at offset + ordinal. After an insert, updateKeyAfterInsert stores the row id
 * on the entity. _queryQuestion_Choice_question_answerList builds a two-condition query once, then
 * fills in a note id and a question id on each call.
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
 * DAO for table "CHOICE_QUESTION_ANSWER".
*/
public class Choice_question_answerDao extends AbstractDao<Choice_question_answer, Long> {

    /**
     * The unquoted table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "CHOICE_QUESTION_ANSWER";

    /**
     * Properties of entity Choice_question_answer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The id is the primary key in column "_id". Question_id and Note_id are plain nullable
         * INTEGER columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property Points = new Property(2, Double.class, "points", false, "POINTS");
        public final static Property Question_id = new Property(3, Long.class, "question_id", false, "QUESTION_ID");
        public final static Property Note_id = new Property(4, Long.class, "note_id", false, "NOTE_ID");
    }

    /**
     * Built on the first call to _queryQuestion_Choice_question_answerList and reused afterwards.
     */
    private Query<Choice_question_answer> question_Choice_question_answerListQuery;

    /**
     * A constructor without a session; the other one also passes the DaoSession to greenDAO.
     */
    public Choice_question_answerDao(DaoConfig config) {
        super(config);
    }
    
    public Choice_question_answerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Creating a table that already exists does not fail when ifNotExists is set.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHOICE_QUESTION_ANSWER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEXT\" TEXT," + // 1: text
                "\"POINTS\" REAL," + // 2: points
                "\"QUESTION_ID\" INTEGER," + // 3: question_id
                "\"NOTE_ID\" INTEGER);"); // 4: note_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping a missing table does not fail when ifExists is set.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHOICE_QUESTION_ANSWER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Choice_question_answer entity) {
        // Clearing first means null fields become NULL and no value from a previously bound entity
        // stays in the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1: id is 1, text is 2, points is 3, question_id is 4 and
            // note_id is 5.
            stmt.bindLong(1, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        Double points = entity.getPoints();
        if (points != null) {
            stmt.bindDouble(3, points);
        }
 
        Long question_id = entity.getQuestion_id();
        if (question_id != null) {
            // question_id goes to parameter 4, before note_id, following the column order and not
            // the order of the query's conditions.
            stmt.bindLong(4, question_id);
        }
 
        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(5, note_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Choice_question_answer entity) {
        // This overload handles the Android SQLiteStatement with the same indexes as the
        // DatabaseStatement version.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        Double points = entity.getPoints();
        if (points != null) {
            stmt.bindDouble(3, points);
        }
 
        Long question_id = entity.getQuestion_id();
        if (question_id != null) {
            stmt.bindLong(4, question_id);
        }
 
        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(5, note_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of the entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Choice_question_answer readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, so NULL becomes null instead of 0 or
        // 0.0.
        Choice_question_answer entity = new Choice_question_answer(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // points
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // question_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // note_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Choice_question_answer entity, int offset) {
        // Overwrites the fields of an existing entity in the same column order as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPoints(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setQuestion_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setNote_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Choice_question_answer entity, long rowId) {
        // Copies the SQLite rowid, which is the _id value, into the new entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Choice_question_answer entity) {
        // A null entity has no key, so null is returned instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Choice_question_answer entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows for this entity.
        return true;
    }
    
    /** Internal query to load the answers of a question within a note. */
    public List<Choice_question_answer> _queryQuestion_Choice_question_answerList(Long note_id, Long question_id) {
        // Only the one-time build is locked, so concurrent first calls produce a single shared
        // query.
        synchronized (this) {
            if (question_Choice_question_answerListQuery == null) {
                QueryBuilder<Choice_question_answer> queryBuilder = queryBuilder();
                // Placeholder value: Note_id is parameter 0 because it is the first condition
                // added.
                queryBuilder.where(Properties.Note_id.eq(null));
                // Placeholder value: Question_id is parameter 1. Both conditions must match, so
                // only answers for this question in this note are returned.
                queryBuilder.where(Properties.Question_id.eq(null));
                question_Choice_question_answerListQuery = queryBuilder.build();
            }
        }
        // A per-thread instance, so parameters set here do not affect the same query on other
        // threads.
        Query<Choice_question_answer> query = question_Choice_question_answerListQuery.forCurrentThread();
        query.setParameter(0, note_id);
        // The parameter order follows the order of the where calls above, not the order of the
        // method's arguments.
        query.setParameter(1, question_id);
        return query.list();
    }

}
