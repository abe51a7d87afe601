/*
 * Each get wraps the component and module in a new ProviderFactory and returns whatever the
 * component's factory creates from it.
 */
package unnamed;

public final class DependencyProvider2 implements Supplier2 {
   public final DependencyModule module;
   public final DependencyComponent component;

   public DependencyProvider2(DependencyModule module, DependencyComponent component) {
      this.module = module;
      this.component = component;
   }

   @Override
   public final Object get() {
      DependencyModule module = this.module;
      DependencyComponent component = this.component;
      return component.factory.create(new ProviderFactory(component, module));
   }
}
