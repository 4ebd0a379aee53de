/*
 * An empty final holder for shared constants.
 */
package zw.co.mobility.commons;

public final class CommonsConstants {
}
