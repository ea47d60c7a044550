/*
 * Keeps lists of values grouped by key, with a HashMap finding each group and the groups ordered
 * in a circular doubly linked list around a sentinel head node. get moves a key's group to the
 * front and pops its newest value, while put appends new groups at the back. removeLast pops from
 * the back group, unlinking and unmapping empty groups it passes. A key passed for a group that
 * already exists is released, because the map keeps the first key.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Poolable, V> {
  private final Node<K,V> head = new Node<>();

  /**
   * Unlinking does nothing to a new node, whose prev and next point to itself; the node then sits
   * just before head, at the back of the list.
   */
  private void makeTail(GroupedLinkedMap.Node<K,V> node) {
    removeFromList(node);
    node.prev = head.prev;
    node.next = head;
    updateLinks(node);
  }


  private static <K,V> void updateLinks(GroupedLinkedMap.Node<K, V> node) {
    node.next.prev = node;
    node.prev.next = node;
  }


  private void makeHead(GroupedLinkedMap.Node<K,V> node) {
    removeFromList(node);

    node.prev = head;
    node.next = head.next;

    updateLinks(node);
  }

  private static <K,V> void removeFromList(GroupedLinkedMap.Node<K,V> node) {
    GroupedLinkedMap.Node<K,V> prev = node.prev;
    GroupedLinkedMap.Node<K,V> next = node.next;

    prev.next = next;
    next.prev = prev;
  }

  private final Map<K, Node<K,V>> keyToNode;

  public GroupedLinkedMap() {

    this.keyToNode = new HashMap<>();
  }

  @Nullable
  public V get(K key) {
    GroupedLinkedMap.Node<K,V> node = keyToNode.get(key);
    if (node == null) {
      node = new GroupedLinkedMap.Node<>(key);
      this.keyToNode.put(key, node);
    } else {
      key.release();
    }
    // A missing key still gets an empty node at the front, so get returns null yet leaves the key
    // mapped.
    makeHead(node);
    return node.pop();
  }

  @Nullable
  public V removeLast() {
    GroupedLinkedMap.Node<K,V> last = head.prev;
    while (!last.equals(head)) {
      V removed = last.pop();
      if (removed != null) {
        return removed;
      }

      // Drop nodes that no longer hold any values
      removeFromList(last);
      keyToNode.remove(last.key);
      last.key.release();
      // removeFromList leaves last.prev intact, so the walk can still step toward head.
      last = last.prev;

    }
    return null;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("GroupedLinkedMap( ");
    boolean hadAtLeastOneItem = false;
    Node<K,V> current = head.next;
    while (!current.equals(head)) {
      hadAtLeastOneItem = true;
      builder.append('{').append(current.key).append(':').append(current.size()).append("}, ");

      current = current.next;
    }
    if (hadAtLeastOneItem) {
      // Trims the final comma and space so the output reads, for example, GroupedLinkedMap( {a:2},
      // {b:1} ).
      builder.delete(builder.length() - 2, builder.length());
    }
    return builder.append(" )").toString();
  }

  public void put(K key, V value) {
    Node<K,V> node = keyToNode.get(key);
    if (node == null) {
      node = new Node<>(key);
      makeTail(node);
      keyToNode.put(key, node);
    } else {
      key.release();
    }
    node.add(value);
  }

  public static class Node<K,V> {
    public final K key;
    public Node<K,V> prev = this;
    public Node<K,V> next = this;

    @Nullable
    private List<V> values;

    public Node() {
      this(null);
    }

    public Node(K key) {
      this.key = key;
    }

    public void add(V value) {
      if (this.values == null) {
        this.values = new ArrayList<>();
      }
      this.values.add(value);
    }
    public int size() {
      return (this.values) != null ? this.values.size() : 0;
    }

    /**
     * Removes from the end of the list, so values come out newest first; returns null when the
     * list is empty.
     */
    @Nullable
    public V pop() {
      final int size = size();
      return (size > 0) ? this.values.remove(size - 1) : null;
    }
  }
}
