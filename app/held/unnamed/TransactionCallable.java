/*
 * Runs the DAO's shared statement inside a database transaction and returns Unit.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionCallable
    implements Callable
{

    public final StatementDao owner;

    public TransactionCallable(StatementDao dao)
    {
        owner = dao;
    }

    @Override
    public final Object call()
    {
        StatementDao dao = owner;
        SharedStatement statement = dao.statement;
        DbStatement compiled = statement.acquire();
        RoomDatabaseRef database = dao.database;
        // The finally block always ends the transaction and releases the statement. If execute
        // throws, setTransactionSuccessful is skipped, so the transaction is not marked
        // successful.
        database.beginTransaction();
        try
        {
            compiled.execute();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally
        {
            database.endTransaction();
            statement.release(compiled);
        }
    }
}
