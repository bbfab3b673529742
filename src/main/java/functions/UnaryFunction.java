/*
 * One-argument function interface that maps an Object to an Object.
 */
package functions;

public interface UnaryFunction {
    Object accept(Object obj);
}
