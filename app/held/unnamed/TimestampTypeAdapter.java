/*
 * Gson-style adapter for java.sql.Timestamp that delegates to the Date adapter. The factory
 * matches only the exact Timestamp raw type. Reading turns the parsed Date's milliseconds into a
 * Timestamp, and writing hands the Timestamp on as a Date.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends TypeAdapter
{
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @Override
        public final <T> TypeAdapter<T> create(JsonCodec2 gson, TypeToken<T> typetoken)
        {
            // This is an exact class comparison, so Timestamp subclasses are not matched;
            // returning null lets other factories handle every other type.
            if (typetoken.getRawType() == Timestamp.class)
            {
                gson.getClass();
                return (TypeAdapter<T>) new TimestampTypeAdapter(gson.getAdapter(TypeToken.get(Date.class)));
            } else
            {
                return null;
            }
        }
    };
	
    public final TypeAdapter<Date> dateAdapter;

    public TimestampTypeAdapter(TypeAdapter dateAdapter)
    {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Object read(JsonReader reader)
    {
        Date date = (Date)dateAdapter.read(reader);
        if (date != null)
        {
            // Only the milliseconds of the Date carry over, and a null Date yields null.
            return new Timestamp(date.getTime());
        } else
        {
            return null;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException
    {
        obj = (Timestamp)obj;
        // Timestamp extends Date, so the Date adapter writes it without conversion.
        dateAdapter.write(writer, ((Date) (obj)));
    }

}
