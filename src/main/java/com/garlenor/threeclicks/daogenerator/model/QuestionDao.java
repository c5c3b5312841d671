/*
 * Maps Question entities to the QUESTION table for greenDAO. Properties fixes each field's ordinal
 * and column, createTable and dropTable manage the table, and the bind and read methods copy
 * fields to statements and from cursors at matching positions. Rows are linked to a note through
 * NOTE_ID, and _queryNote_QuestionList is the method Note.getQuestionList calls to fetch one
 * note's questions. Entities handled by this DAO receive its session in attachEntity, which lets
 * them resolve their own relations.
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
 * DAO for table "QUESTION".
 */
public class QuestionDao extends AbstractDao<Question, Long> {

    public static final String TABLENAME = "QUESTION";

    /**
     * Properties of entity Question.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, mapped to the _id column. Each ordinal equals the cursor offset
         * used in readEntity and is one less than the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Question_id = new Property(1, Long.class, "question_id", false, "QUESTION_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Points = new Property(3, Double.class, "points", false, "POINTS");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property Formula = new Property(5, String.class, "formula", false, "FORMULA");
        public final static Property Min_value = new Property(6, Double.class, "min_value", false, "MIN_VALUE");
        public final static Property Max_value = new Property(7, Double.class, "max_value", false, "MAX_VALUE");
        /**
         * NOTE_ID holds the owning note's id and is the column the note query filters on.
         */
        public final static Property Note_id = new Property(8, Long.class, "note_id", false, "NOTE_ID");
    }

    /**
     * Set only by the constructor that takes a session. With the one-argument constructor it stays
     * null, and attachEntity then hands entities a null session.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and reused for every note id; creation is guarded by this DAO's monitor.
     */
    private Query<Question> note_QuestionListQuery;

    public QuestionDao(DaoConfig config) {
        super(config);
    }

    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing on an existing table instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns one when an
        // insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTION_ID\" INTEGER," + // 1: question_id
                "\"TYPE\" TEXT," + // 2: type
                "\"POINTS\" REAL," + // 3: points
                "\"TEXT\" TEXT," + // 4: text
                "\"FORMULA\" TEXT," + // 5: formula
                "\"MIN_VALUE\" REAL," + // 6: min_value
                "\"MAX_VALUE\" REAL," + // 7: max_value
                "\"NOTE_ID\" INTEGER);"); // 8: note_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the DROP statement raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Question entity) {
        // Clearing first matters because statements are reused. A null field is simply not bound,
        // and without the clear it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one above the property ordinal. An unbound id leaves _id
            // NULL, so SQLite picks a new rowid on insert.
            stmt.bindLong(1, id);
        }

        Long question_id = entity.getQuestion_id();
        if (question_id != null) {
            stmt.bindLong(2, question_id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        Double points = entity.getPoints();
        if (points != null) {
            stmt.bindDouble(4, points);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }

        String formula = entity.getFormula();
        if (formula != null) {
            stmt.bindString(6, formula);
        }

        Double min_value = entity.getMin_value();
        if (min_value != null) {
            stmt.bindDouble(7, min_value);
        }

        Double max_value = entity.getMax_value();
        if (max_value != null) {
            stmt.bindDouble(8, max_value);
        }

        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(9, note_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Question entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; both must
        // keep the same index order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long question_id = entity.getQuestion_id();
        if (question_id != null) {
            stmt.bindLong(2, question_id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        Double points = entity.getPoints();
        if (points != null) {
            stmt.bindDouble(4, points);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }

        String formula = entity.getFormula();
        if (formula != null) {
            stmt.bindString(6, formula);
        }

        Double min_value = entity.getMin_value();
        if (min_value != null) {
            stmt.bindDouble(7, min_value);
        }

        Double max_value = entity.getMax_value();
        if (max_value != null) {
            stmt.bindDouble(8, max_value);
        }

        Long note_id = entity.getNote_id();
        if (note_id != null) {
            stmt.bindLong(9, note_id);
        }
    }

    @Override
    protected final void attachEntity(Question entity) {
        super.attachEntity(entity);
        // After the base class attaches the entity, the entity also receives this DAO's session,
        // so its own lazy relations can resolve.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0. The isNull check makes a NULL column read as null rather
        // than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Question readEntity(Cursor cursor, int offset) {
        // The offset lets the Question columns start mid-row. For example, with offset 9 in a
        // joined cursor, id is read from column 9 and note_id from column 17.
        Question entity = new Question( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // question_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // points
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // formula
                cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // min_value
                cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // max_value
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // note_id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestion_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPoints(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFormula(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMin_value(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setMax_value(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setNote_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Question entity, long rowId) {
        // Copies the rowid that SQLite assigned into the entity, so after inserting with a null id
        // the entity holds its new key; for example, rowId 42 sets id 42.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Question entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Question entity) {
        // Requires a non-null entity; a null id means the row has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "questionList" to-many relationship of Note. */
    public List<Question> _queryNote_QuestionList(Long note_id) {
        // The lock keeps two threads from building the shared query at the same time.
        synchronized (this) {
            if (note_QuestionListQuery == null) {
                QueryBuilder<Question> queryBuilder = queryBuilder();
                // The condition is NOTE_ID equality with one parameter at index 0, which each call
                // below sets to the requested note id.
                queryBuilder.where(Properties.Note_id.eq(null));
                note_QuestionListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // does not change the value another thread is using.
        Query<Question> query = note_QuestionListQuery.forCurrentThread();
        query.setParameter(0, note_id);
        // Runs the query with that id and returns the matching Question rows as a list.
        return query.list();
    }

}
