/*
 * Two-argument function interface returning Object; runInBackground passes two nulls.
 */
package functions;

public interface BinaryFunction {
    Object invoke(Object obj, Object obj2);
}
