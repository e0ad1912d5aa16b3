package tasks;

/** A piece of work whose result of type T comes later. */
public interface ResultTask<T> {
}
