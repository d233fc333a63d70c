// Stand-in for Retrofit's call: enqueue runs it off the main thread and answers on the main thread.
package retrofit2;

public interface Call<T> {
    void enqueue(Callback<T> callback);
}
