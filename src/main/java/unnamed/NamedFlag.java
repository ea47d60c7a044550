/*
 * A flag identified by a name and an enabled state: two flags are equal only when both name and
 * state match, while the hash uses the name alone, so equal flags always share a hash.
 */
package unnamed;

public abstract class NamedFlag
  implements Keyed
{
  public final boolean enabled;
  public final String name;
  
  @Override
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof NamedFlag)) {
      return false;
    }
    NamedFlag other = (NamedFlag)object;
    return (this.enabled == other.enabled) && (this.name.equals(other.name));
  }
  
  @Override
  public int hashCode()
  {
    return this.name.hashCode();
  }
  
  public NamedFlag(String name, boolean enabled)
  {
    this.name = name;
    this.enabled = enabled;
  }
  
  @Override
  public String toString()
  {
    return this.name;
  }
}
