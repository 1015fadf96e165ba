// Stand-in for the HTTP library's service module (not the original library): httpjob does the
// requests itself, so this module only holds the name the other modules declare.
package ir.brirotro.nahjolbalaghe1403;

/**
 * Empty here, unlike the library's service module, which submits jobs and completes them.
 */
public class httputils2service {
}
