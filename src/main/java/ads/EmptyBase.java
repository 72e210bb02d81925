/*
 * A deprecated abstract class with no members, usable only as a common supertype.
 */
package ads;

@Deprecated
public abstract class EmptyBase
{
}
