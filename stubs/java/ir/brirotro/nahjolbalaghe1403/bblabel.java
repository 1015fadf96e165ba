// Stand-in for the rich text label library class (not the original library): NahjShow only
// creates it.
package ir.brirotro.nahjolbalaghe1403;

public class bblabel {
}
