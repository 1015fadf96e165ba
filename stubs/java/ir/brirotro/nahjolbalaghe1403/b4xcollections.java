// Stand-in for the collections library module (not the original library): the modules only
// declare it.
package ir.brirotro.nahjolbalaghe1403;

public class b4xcollections {
}
