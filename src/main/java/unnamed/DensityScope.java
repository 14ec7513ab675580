package unnamed;

public interface DensityScope {
  DensityRef getDensity();

  long getSize();

  LayoutDirection getLayoutDirection();
}
