/*
 * Writes and deletes rows of the WorkProgress table through Room. The constructor prepares three
 * statements on the same database: an insert adapter that stores the progress Data as a blob, a
 * delete keyed by work spec id, and a delete of every row. Each public method asserts that it is
 * not inside a suspending transaction, then runs its statement inside its own transaction, which
 * it ends in finally.
 */
package app.work.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkProgressDaoImpl implements WorkProgressDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<WorkProgress> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public WorkProgressDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE makes a row that conflicts with a key or unique constraint replace the
    // older row, so inserting progress again for the same key overwrites it.
    this.insertionAdapter = new EntityInsertionAdapter<WorkProgress>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkProgress value) {
        if (value.getWorkSpecId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkSpecId());
        }
        byte[] _tmp;
        // The progress Data is serialized to a byte array and bound as a BLOB; a null array is
        // bound as NULL instead.
        _tmp = Data.toByteArrayInternal(value.getProgress());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, _tmp);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE from WorkProgress where work_spec_id=?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM WorkProgress";
      }
    };
  }

  @Override
  public void insert(final WorkProgress progress) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(progress);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final String workSpecId) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the pool even when the delete throws; a null id binds NULL and
    // deletes nothing, because work_spec_id=NULL is never true.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    if (workSpecId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workSpecId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }
}
