package gg.normetro.zulrah.domain;

public class RotationTree
{
	private RotationNode root;

	public RotationTree(RotationNode root)
	{
		this.root = root;
	}

	public RotationNode getRoot()
	{
		return root;
	}
}
