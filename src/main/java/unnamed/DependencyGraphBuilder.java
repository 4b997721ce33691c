/*
 * Checks a list of components for duplicate providers and dependency cycles. Each component
 * becomes a node stored under every dependency it declares; edges then link each node with the
 * nodes that provide its required dependencies, and a topological pass repeatedly removes nodes
 * with no remaining requirements. If fewer nodes are removed than there are components, the nodes
 * still holding both requirements and dependents are reported in a CyclicDependencyException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DependencyGraphBuilder {
  /**
   * Map key pairing a dependency with a flag; two keys are equal only when both the dependency and
   * the flag match.
   */
  public static final class ComponentKey {
    public final boolean direct;
    public final Dependency<?> dependencyType;

    public ComponentKey(Dependency dependencyType, boolean direct) {
      this.dependencyType = dependencyType;
      this.direct = direct;
    }

    @Override
    public final boolean equals(Object o) {
      if (!(o instanceof ComponentKey)) {
        return false;
      }
      ComponentKey other = (ComponentKey)o;
      return other.dependencyType.equals(dependencyType) && other.direct == direct;
    }

    @Override
    public final int hashCode() {
      int x = dependencyType.hashCode();
      int y = Boolean.valueOf(direct).hashCode();
      return (1000003 * (x ^ 1000003) ^ y);
    }
  }

  public static final class Node {
    public final HashSet<Node> dependents = new HashSet<>();
    public final Component<?> component;
    public final HashSet<Node> requirements = new HashSet<>();

    public Node(Component<?> component) {
      this.component = component;
    }
  }

  public static void validateDependencies(ArrayList<Component<?>> components) {
    HashMap<ComponentKey, Set<Node>> requiredDependencies = new HashMap<>(components.size());
    for (Component<?> component : components) {
      Node node = new Node(component);
      for (Dependency<?> interfaceDependency : component.dependencies) {
        boolean isDirect = component.kind == 0;
        // The key flag is true exactly when the component kind is not 0; e.g. kind 0 gives false
        // and kind 1 gives true.
        ComponentKey key = new ComponentKey(interfaceDependency, !isDirect == true);

        if (!requiredDependencies.containsKey(key)) {
          requiredDependencies.put(key, new HashSet<>());
        }
        Set<Node> usages = requiredDependencies.get(key);
        // Many components of a nonzero kind may share a key, but a second kind-0 component for the
        // same dependency is rejected.
        if (usages.isEmpty() || !isDirect) {
          usages.add(node);


        } else {
          Logger5.warn("Multiple components provide ", interfaceDependency, ".");
          throw new IllegalArgumentException("Multiple components provide " + interfaceDependency + ".");
        }
      }


    }
    for (Set<Node> components2 : requiredDependencies.values()) {
      for (Node node : components2) {
        for (DependencyRequirement req : node.component.requirements) {
          // Only requirements with injection 0 create edges; the lookup flag is true when the
          // requirement type is 2, which matches providers of a nonzero kind.
          if (req.injection == 0) {
            Set<Node> dependencies = (Set) requiredDependencies.get(new ComponentKey(req.dependency, req.type == 2));
            if (dependencies != null) {
              for (Node dependency : dependencies) {
                // The requiring node lists its providers in dependents, and each provider lists
                // the requiring node in requirements.
                node.dependents.add(dependency);
                dependency.requirements.add(node);
              }
            }
          }
        }
      }
    }

    HashSet<Node> allNodes = new HashSet<>();
    for (Set<Node> component : requiredDependencies.values()) {
      allNodes.addAll(component);
    }
    // nodes without pending requirements, consumed in topological order
    HashSet<Node> reqzy = new HashSet<>();
    // Seeds the pass with nodes that no other node has linked to as a provider.
    for (Node node : allNodes) {
      if (node.requirements.isEmpty()) {
        reqzy.add(node);
      }
    }
    int visitedCount = 0;
    while (!reqzy.isEmpty()) {
      Node node = reqzy.iterator().next();

      reqzy.remove(node);
      visitedCount++;
      // Removing a node unlinks it from each of its providers; a provider whose requirements
      // become empty is ready next.
      for (Node dependent : node.dependents) {
        dependent.requirements.remove(node);
        if (dependent.requirements.isEmpty()) {
          reqzy.add(dependent);
        }
      }

    }
    // A node left unprocessed still has a requirement that no removal could clear, which is how a
    // cycle shows up here.
    if (visitedCount == components.size()) {
      return;
    }
    ArrayList<Component<?>> componentsWithCycle = new ArrayList<>();
    for (Node node2 : allNodes) {
      // The error message names only nodes that still hold both requirements and dependents.
      if (!node2.requirements.isEmpty() && !node2.dependents.isEmpty()) {
        componentsWithCycle.add(node2.component);
      }
    }
    throw new CyclicDependencyException("Dependency cycle detected: " + Arrays.toString(componentsWithCycle.toArray()));
  }
}
