package gg.normetro.zulrah.domain;

import java.util.ArrayList;
import java.util.List;

public class RotationNode
{
	private final Rotation rotation;
	private final RotationNode parent;
	private final List<RotationNode> children = new ArrayList<>();

	public RotationNode(Rotation rotation, RotationNode parent)
	{
		this.rotation = rotation;
		this.parent = parent;
	}

	public RotationNode add(Rotation rotation)
	{
		RotationNode node = new RotationNode(rotation, this);
		children.add(node);
		return node;
	}

	public Rotation getRotation()
	{
		return rotation;
	}

	public RotationNode getParent()
	{
		return parent;
	}

	public List<RotationNode> getChildren()
	{
		return children;
	}
}
